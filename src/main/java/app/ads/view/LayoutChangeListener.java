package app.ads.view;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/** Keeps a banner container's banner centred whenever the container is laid out anew. */
public class LayoutChangeListener implements View.OnLayoutChangeListener {
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (v instanceof LinearLayout && (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop)) {
            ((LinearLayout) v).setGravity(Gravity.CENTER);
        }
    }
}
