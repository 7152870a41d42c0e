package androidx.appcompat.view.menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A cascading menu's hover state: the handler that runs the
 * delayed submenu switches and the levels now showing, outermost first.
 */
public class h_2 {
    public final Handler i = new Handler(Looper.getMainLooper());
    public final List<g_2> k = new ArrayList<>();
}
