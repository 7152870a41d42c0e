// Stand-in for discrete-scrollview's DiscreteScrollLayoutManager, written from its callers: B is the
// recycler proxy whose layoutManager is this manager, f the extra layout space in pixels.
package com.yarolegovich.discretescrollview;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.TaggedDispatcher;

public class DiscreteScrollLayoutManager extends RecyclerView.LayoutManager {
    public final TaggedDispatcher B;
    public int f;

    public DiscreteScrollLayoutManager() {
        B = new TaggedDispatcher(0, false);
        B.layoutManager = this;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }
}
