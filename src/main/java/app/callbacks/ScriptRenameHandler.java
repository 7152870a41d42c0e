package app.callbacks;

import androidx.appcompat.view.menu.y_2;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.prompter.fragments.DashboardFragment;

import app.data.model.PreferenceRecord;
import o.T_2;

import C4.Function2;
import D4.Lambda;
import q4.Unit;

/**
 * Rename callback for one dashboard item. p1 is the confirm flag and p2 the new name.
 */
public final class ScriptRenameHandler extends Lambda implements Function2 {
    public final PreferenceRecord item;
    public final DashboardFragment fragment;
    public final T_2 popupHolder;

    public ScriptRenameHandler(PreferenceRecord item, DashboardFragment fragment, T_2 popupHolder) {
        super(2);
        this.item = item;
        this.fragment = fragment;
        this.popupHolder = popupHolder;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        boolean confirmed = ((Boolean) p1).booleanValue();
        String newName = (String) p2;
        // On confirm, the steps run in this order: rename the record, store it, refresh the whole
        // list, then close the popup.
        if (confirmed) {
            PreferenceRecord selectedItem = item;
            if (selectedItem != null) {
                selectedItem.name = newName;
            }
            DashboardFragment hostFragment = fragment;
            hostFragment.getRepository().update(selectedItem);
            RecyclerView.Adapter rClyout = hostFragment.adapter;
            if (rClyout != null) {
                rClyout.notifyDataSetChanged();
            }
            y_2 popupWindow = (y_2) popupHolder.f;
            if (popupWindow.b()) {
                popupWindow.j.dismiss();
            }
        }
        return Unit.INSTANCE;
    }
}
