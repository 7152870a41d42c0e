package actions;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A cascading menu's hover state: the handler that runs the
 * delayed submenu switches and the levels now showing, outermost first.
 */
public class CascadingMenuState {
    public final Handler subMenuHoverHandler = new Handler(Looper.getMainLooper());
    public final List<ShowingMenu> showingMenus = new ArrayList<>();
}
