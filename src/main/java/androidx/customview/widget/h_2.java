package androidx.customview.widget;

/** ViewDragHelper: n(0) sets the drag state to idle. */
public final class h_2 {
    private final ViewDragHelper helper;

    public h_2(ViewDragHelper helper) { this.helper = helper; }

    public void n(int state) {
        if (state == ViewDragHelper.STATE_IDLE) {
            helper.abort();
        }
    }
}
