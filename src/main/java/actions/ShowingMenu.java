package actions;

import androidx.appcompat.view.menu.MenuBuilder;

/** One open level of a cascading menu: the menu it shows. */
public class ShowingMenu {
    public final MenuBuilder menu;

    public ShowingMenu(MenuBuilder menu) {
        this.menu = menu;
    }
}
