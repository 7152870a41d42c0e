package app.actionbar;

import androidx.appcompat.widget.Toolbar;

/** Holds the toolbar that acts as the action bar. */
public class ToolbarWrapper {
    public Toolbar toolbar;

    public ToolbarWrapper(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
