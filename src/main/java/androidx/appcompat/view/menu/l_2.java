package androidx.appcompat.view.menu;

import android.view.MenuItem;

/** MenuBuilder.Callback. */
public interface l_2 extends MenuBuilder.Callback {
    boolean onMenuItemSelected(n_2 menu, MenuItem item);

    void onMenuModeChange(n_2 menu);

    @Override
    default boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return menu instanceof n_2 && onMenuItemSelected((n_2) menu, item);
    }

    @Override
    default void onMenuModeChange(MenuBuilder menu) {
        if (menu instanceof n_2) {
            onMenuModeChange((n_2) menu);
        }
    }
}
