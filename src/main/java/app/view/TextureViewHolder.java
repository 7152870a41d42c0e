package app.view;

import android.graphics.SurfaceTexture;

import app.util.TextureListener;

/** Holds the current surface request of a texture view, its texture and a pending release. */
public class TextureViewHolder {
    public TextureListener listener;
    public SurfaceTexture texture;
    public TextureListener pendingRelease;
}
