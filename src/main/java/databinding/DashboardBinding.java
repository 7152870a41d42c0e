package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_dashboard (dashboard list).
 */
public final class DashboardBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.appcompat.widget.AppCompatEditText searchInput;
    public final androidx.appcompat.widget.AppCompatEditText searchEdit;
    public final androidx.appcompat.widget.AppCompatTextView countText;
    public final android.widget.FrameLayout contentView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.AppCompatTextView emptyView;
    public final android.widget.ProgressBar progressBar;

    public DashboardBinding(androidx.constraintlayout.widget.ConstraintLayout p0, androidx.appcompat.widget.AppCompatEditText p1, androidx.appcompat.widget.AppCompatTextView p2, android.widget.FrameLayout p3, androidx.recyclerview.widget.RecyclerView p4, androidx.appcompat.widget.AppCompatTextView p5, android.widget.ProgressBar p6) {
        this.rootView = p0;
        this.searchInput = p1;
        this.searchEdit = p1;
        this.countText = p2;
        this.contentView = p3;
        this.recyclerView = p4;
        this.emptyView = p5;
        this.progressBar = p6;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
