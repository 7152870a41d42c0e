package app.dispatch;

import android.opengl.GLES20;
import android.view.Surface;

import java.util.HashMap;

/** Owns the external texture that preview frames are drawn into and the output surfaces. */
public class TextureManager {
    /** Marks a surface whose EGL surface is not created yet. */
    public static final Object PENDING = new Object();

    public final HashMap<Surface, Object> surfaces = new HashMap<>();
    public int textureId = -1;
    public boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }

    /** Creates the texture once. */
    public void init() {
        if (textureId == -1) {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            textureId = ids[0];
        }
    }
}
