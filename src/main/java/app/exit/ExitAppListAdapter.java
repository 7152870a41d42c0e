/*
 * Shows the exit page's suggested apps as a flat list, one text row per ExitAppListResponse. The
 * constructor supplies the context, the item list and the tap listener. Each bind puts the app
 * name on the row and attaches a fresh click listener built from this adapter and that row's item.
 */
package app.exit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ads.banner.MultiActionClickListener;
import engine.app.server.v2.ExitAppListResponse;

/**
 * The exit page's list of suggested apps; a tap hands the app's redirect link to the listener.
 */
public final class ExitAppListAdapter extends RecyclerView.Adapter<ExitAppListAdapter.Holder> {
    /** Told which suggested app was tapped. */
    public interface OnItemClickListener {
        void onItemClick(View view, String redirect);
    }

    public final Context context;
    public final List<ExitAppListResponse> items;
    public final OnItemClickListener listener;

    public ExitAppListAdapter(Context context, List<ExitAppListResponse> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(TextView view) {
            super(view);
            this.name = view;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is a plain TextView created in code, with no layout inflation. setPadding takes
        // pixels, so the 24 on every side does not scale with screen density.
        TextView view = new TextView(context);
        view.setPadding(24, 24, 24, 24);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // position indexes straight into the list, so it must stay below getItemCount.
        ExitAppListResponse item = items.get(position);
        holder.name.setText(item.app_list_name);
        // A new listener is attached on every bind. A recycled row therefore acts on the item it
        // now shows, not on the item it showed before.
        holder.itemView.setOnClickListener(new MultiActionClickListener(this, item, 1));
    }

    @Override
    public int getItemCount() {
        // The count is read from the live list each time. The list is held by reference, not
        // copied.
        return items.size();
    }
}
