// Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview, not served here), written
// from its callers: a horizontal RecyclerView whose b() scrolls the current item back into place.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DiscreteScrollView extends RecyclerView {
    private int currentItem;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void scrollToItem(int position) {
        currentItem = position;
        smoothScrollToPosition(position);
    }

    /** Scrolls the selected item back to the centre position after a fling or layout change. */
    public void b() {
        if (getAdapter() != null && currentItem < getAdapter().getItemCount()) {
            smoothScrollToPosition(currentItem);
        }
    }
}
