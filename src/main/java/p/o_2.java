package p;

import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

/** Camera characteristics (CameraCharacteristicsCompat under a short name): a reads a key. */
public class o_2 {
    public final CameraCharacteristicsCompat compat;

    public o_2(CameraCharacteristicsCompat compat) {
        this.compat = compat;
    }

    public Object a(CameraCharacteristics.Key key) {
        return compat.get(key);
    }
}
