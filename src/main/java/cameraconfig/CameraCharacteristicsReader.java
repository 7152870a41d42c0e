/*
 * Forwards each characteristics key to the wrapped CameraCharacteristicsCompat and returns its
 * value untyped, so callers cast it to the key's type.
 */
package cameraconfig;

import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

/** Camera characteristics (CameraCharacteristicsCompat): get reads a key. */
public class CameraCharacteristicsReader {
    public final CameraCharacteristicsCompat compat;

    public CameraCharacteristicsReader(CameraCharacteristicsCompat compat) {
        this.compat = compat;
    }

    public Object get(CameraCharacteristics.Key key) {
        return compat.get(key);
    }
}
