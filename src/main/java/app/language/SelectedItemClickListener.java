/*
 * Moves the single selected row of the language list. The item at the old selectedIndex is cleared
 * and redrawn, then selectedIndex becomes this listener's position and that item is marked and
 * redrawn.
 */
package app.language;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.appsrc.activity.LanguageActivity;

import adapter.LanguageAdapter;
import model.LanguageItem;

import java.util.List;

/**
 * position is the row position this listener selects.
 */
public final class SelectedItemClickListener implements View.OnClickListener {

    public final LanguageActivity activity;

    /**
     * Fixed at construction, so this listener can only ever select this one row.
     */
    public final int position;

    public SelectedItemClickListener(LanguageActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        LanguageActivity activityRef = activity;

        Intrinsics.checkNotNullParameter(activityRef, "this$0");

        LanguageAdapter languageAdapter = activityRef.languageAdapter;

        LanguageItem item = null;

        List adapterList;
        LanguageItem previousItem;

        // When an adapter with a list exists, selectedIndex must already be a valid index into it,
        // or get throws.
        if (languageAdapter != null && (adapterList = languageAdapter.items) != null) {
            previousItem = (LanguageItem) adapterList.get(activityRef.selectedIndex);
        } else {
            previousItem = null;
        }
        if (previousItem != null) {
            previousItem.selected = false;
        }
        RecyclerView.Adapter adapter;
        // The old row is notified before selectedIndex is overwritten, since both notify calls
        // read that field.
        if ((adapter = activityRef.languageAdapter) != null) {
            adapter.notifyItemChanged(activityRef.selectedIndex);
        }
        // Example: selectedIndex 2 and position 5 clears row 2, notifies 2, stores 5, marks row 5
        // and notifies 5; clicking the already selected row leaves it selected.
        int index = activityRef.selectedIndex = position;
        LanguageAdapter currentAdapter = activityRef.languageAdapter;
        if (currentAdapter != null) {
            List currentList = currentAdapter.items;
            if (currentList != null) {
                item = (LanguageItem) currentList.get(index);
            }
        }
        if (item != null) {
            item.selected = true;
        }
        if ((adapter = activityRef.languageAdapter) != null) {
            adapter.notifyItemChanged(activityRef.selectedIndex);
        }
    }
}
