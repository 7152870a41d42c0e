package app.actionbar;

import android.view.Window;

/** Toolbar action bar's menu callback holder: the toolbar wrapper and the window callback told about panel changes. */
public class MenuPresenter {
    public ToolbarWrapper toolbarWrapper;
    public Window.Callback windowCallback;

    public MenuPresenter(ToolbarWrapper toolbarWrapper, Window.Callback windowCallback) {
        this.toolbarWrapper = toolbarWrapper;
        this.windowCallback = windowCallback;
    }
}
