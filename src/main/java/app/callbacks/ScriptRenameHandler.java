/*
 * Renames a dashboard script once the user confirms. It sets the captured record's title, saves it
 * through the view model, redraws the whole list and dismisses the popup held in the shared
 * Ref.ObjectRef.
 */
package app.callbacks;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.prompter.fragments.DashboardFragment;

import app.data.model.PreferenceRecord;
import kotlin.jvm.internal.Ref;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ScriptRenameHandler extends Lambda implements Function2 {
    public final PreferenceRecord item;
    public final DashboardFragment fragment;
    public final Ref.ObjectRef popupHolder;

    public ScriptRenameHandler(PreferenceRecord item, DashboardFragment fragment, Ref.ObjectRef popupHolder) {
        super(2);
        this.item = item;
        this.fragment = fragment;
        this.popupHolder = popupHolder;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        boolean confirmed = ((Boolean) p1).booleanValue();
        String newName = (String) p2;
        // An unconfirmed dialog leaves the record, the list and the popup untouched.
        if (confirmed) {
            PreferenceRecord selectedItem = item;
            if (selectedItem != null) {
                selectedItem.scriptTitle = newName;
            }
            DashboardFragment hostFragment = fragment;
            // The update goes through the view model, whereas deletion goes through the
            // repository. notifyDataSetChanged then redraws every row, since no item position is
            // held here.
            hostFragment.getViewModel().update(selectedItem);
            RecyclerView.Adapter rClyout = hostFragment.adapter;
            if (rClyout != null) {
                rClyout.notifyDataSetChanged();
            }
            PopupMenu popupWindow = (PopupMenu) popupHolder.element;
            popupWindow.dismiss();
        }
        return Unit.INSTANCE;
    }
}
