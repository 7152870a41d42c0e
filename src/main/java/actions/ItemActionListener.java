package actions;

import android.view.View;
import android.widget.CompoundButton;

import app.dashboard.CardAdapter;
import app.dashboard.CardViewHolder;
import app.data.model.PreferenceRecord;

/**
 * Checkbox of a dashboard card in selection mode: the check state of the card's position follows
 * the box, the record joins or leaves the adapter's selection (filteredItems) and the title shows
 * the new count. kind only tells the listeners apart.
 */
public final class ItemActionListener implements View.OnClickListener {
    public final CardAdapter adapter;
    public final int kind;
    public final CardViewHolder holder;
    public final PreferenceRecord item;

    public ItemActionListener(CardAdapter adapter, int kind, CardViewHolder holder, PreferenceRecord item) {
        this.adapter = adapter;
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        boolean checked = ((CompoundButton) view).isChecked();
        int position = holder.getLayoutPosition();
        if (adapter.checkedStates != null && position >= 0 && position < adapter.checkedStates.length) {
            adapter.checkedStates[position] = checked;
        }
        if (adapter.filteredItems != null) {
            if (checked) {
                if (!adapter.filteredItems.contains(item)) {
                    adapter.filteredItems.add(item);
                }
            } else {
                adapter.filteredItems.remove(item);
            }
            if (adapter.dashboardFragment != null) {
                adapter.dashboardFragment.updateSelectionTitle(adapter.filteredItems.size());
            }
        }
    }
}
