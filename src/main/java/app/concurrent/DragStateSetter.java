package app.concurrent;

import androidx.customview.widget.ViewDragHelper;

/** ViewDragHelper: setDragState(0) sets the drag state to idle. */
public final class DragStateSetter {
    private final ViewDragHelper helper;

    public DragStateSetter(ViewDragHelper helper) { this.helper = helper; }

    public void setDragState(int state) {
        if (state == ViewDragHelper.STATE_IDLE) {
            helper.abort();
        }
    }
}
