package app.preview;

import android.util.Size;

/** How the preview surface is laid into the view: the resolution the camera delivers. */
public class PreviewTransformation {
    public Size resolution;
}
