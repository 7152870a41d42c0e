package app.preview;

import android.content.Context;
import android.view.View;

/** Transparent view kept above the preview surface. */
public class PreviewViewOverlay extends View {
    public PreviewViewOverlay(Context context) {
        super(context);
    }
}
