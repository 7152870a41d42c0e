/*
 * Holds shared load-path caching state as public fields with no methods: a fixed sentinel path, a
 * map and an atomic key slot.
 */
package app.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class LoadPathCache {
    /**
     * One DecodePath over Object types, with no decoders and a unit transcoder.
     */
    public static final LoadPath NO_PATHS_SIGNAL = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder(), null)), null);
    public final ArrayMap cache = new ArrayMap(0);
    public final AtomicReference keyRef = new AtomicReference();
}
