package app.async;

import android.graphics.Canvas;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;

import java.lang.reflect.Method;

/** Library steps whose own methods are not public, done through what the libraries expose. */
public final class LibraryCalls {
    private LibraryCalls() {
    }

    /** The release helper re-reads the default display's refresh rate. */
    public static void onDefaultDisplayChanged(VideoFrameReleaseHelper helper, Display display) {
        try {
            Method update = VideoFrameReleaseHelper.class.getDeclaredMethod("updateDefaultDisplayRefreshRateParams", Display.class);
            update.setAccessible(true);
            update.invoke(helper, display);
        } catch (ReflectiveOperationException | RuntimeException e) {
            android.util.Log.w("VideoFrameReleaseHelper", "Could not update the display refresh rate", e);
        }
    }

    /** Draws a layout's visible children onto the canvas (the layout's own dispatchDraw step). */
    public static void drawChildren(ViewGroup layout, Canvas canvas) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            int saved = canvas.save();
            canvas.translate(child.getLeft() - layout.getScrollX(), child.getTop() - layout.getScrollY());
            child.draw(canvas);
            canvas.restoreToCount(saved);
        }
    }
}
