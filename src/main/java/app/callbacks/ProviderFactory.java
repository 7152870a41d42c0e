package app.callbacks;

import androidx.camera.core.Preview;
import androidx.camera.video.Recorder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factories used as no-argument functions. PREVIEW builds a Preview and RECORDER builds a
 * Recorder.
 */
public final class ProviderFactory extends Lambda implements Function0 {

    public static final ProviderFactory PREVIEW = new ProviderFactory(0, 0);

    public static final ProviderFactory RECORDER = new ProviderFactory(0, 1);

    public final int kind;

    public ProviderFactory(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke() {
        // Every invoke builds a new object; nothing is cached here.
        switch (this.kind) {
            case 0: {
                // The builder validates the config before the Preview is constructed; the
                // Preview uses the default surface-provider executor.
                Preview preview = new Preview.Builder().build();
                return preview;
            }
            default: {
                // Default media spec, and the default encoder factory for both video and audio.
                return new Recorder.Builder().build();
            }
        }
    }
}
