/*
 * Deletes a dashboard script once the user confirms. It looks up the record at the captured
 * adapter position and deletes the video file at the path of the record's URI. It then removes the
 * record through the repository, refreshes the list and dismisses the popup menu. The popup is
 * read from a shared Ref.ObjectRef when the handler runs, so it can be assigned after this handler
 * is built.
 */
package app.callbacks;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.prompter.fragments.DashboardFragment;

import java.io.File;

import app.dashboard.CardAdapter;
import app.data.model.PreferenceRecord;
import kotlin.jvm.internal.Ref;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ScriptDeleteHandler extends Lambda implements Function1 {
    public final DashboardFragment fragment;
    public final int position;
    public final Ref.ObjectRef popupHolder;

    public ScriptDeleteHandler(DashboardFragment fragment, int position, Ref.ObjectRef popupHolder) {
        super(1);
        this.fragment = fragment;
        this.position = position;
        this.popupHolder = popupHolder;
    }

    @Override
    public final Object invoke(Object p1) {
        boolean confirmed = ((Boolean) p1).booleanValue();
        if (confirmed) {
            DashboardFragment hostFragment = fragment;
            CardAdapter myAdapter = hostFragment.adapter;
            // The record is fetched before the repository delete, while the position still points
            // at it.
            PreferenceRecord record = null;
            if (myAdapter != null) {
                record = myAdapter.getItem(position);
            }
            File file = new File(String.valueOf(android.net.Uri.parse(String.valueOf(record != null ? record.videoPath : null)).getPath()));
            // The boolean result of delete is ignored, so a file that cannot be deleted does not
            // stop the record removal.
            file.delete();
            hostFragment.getRepository().delete(record);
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
