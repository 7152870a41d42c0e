package androidx.appcompat.widget;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.n_2;

/** MenuItemHoverListener whose enter/exit are written as d and i. */
public interface K0_2 extends MenuItemHoverListener {
    void d(n_2 menu, MenuItemImpl item);

    void i(n_2 menu, MenuItem item);

    @Override
    default void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
        if (menu instanceof n_2 && item instanceof MenuItemImpl) {
            d((n_2) menu, (MenuItemImpl) item);
        }
    }

    @Override
    default void onItemHoverExit(MenuBuilder menu, MenuItem item) {
        if (menu instanceof n_2) {
            i((n_2) menu, item);
        }
    }
}
