/*
 * Holds the search field, count label, content frame, list, empty label and progress bar of a list
 * screen. A caller that found these views itself fills the binding, since the class has no inflate
 * or bind.
 */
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

    /**
     * Nothing is checked for null here, unlike the bind-based bindings, so a missing view only
     * shows up when its field is used.
     */
    public DashboardBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.appcompat.widget.AppCompatEditText searchInput, androidx.appcompat.widget.AppCompatTextView countText, android.widget.FrameLayout contentView, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.AppCompatTextView emptyView, android.widget.ProgressBar progressBar) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        // searchEdit aliases searchInput, so a text watcher added through either name is attached
        // to the same field.
        this.searchEdit = searchInput;
        this.countText = countText;
        this.contentView = contentView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
