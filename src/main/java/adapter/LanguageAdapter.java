/*
 * Binds each LanguageItem's name and selected flag into a row and sends taps on the row and on its
 * checkbox through one listener. The row is looked up by the holder's position at tap time, not by
 * the position it was bound at, so a row that moved after binding still selects the right item.
 * The tick goes through SelectedItemClickListener with the hosting LanguageActivity before the
 * optional clickListener runs.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.application.appsrc.activity.LanguageActivity;

import java.util.List;

import app.language.SelectedItemClickListener;
import databinding.LanguageItemBinding;
import kotlin.jvm.functions.Function2;
import model.LanguageItem;

/**
 * Rows of the language list. viewFactory builds a row binding; a tap on a row ticks it
 * (SelectedItemClickListener) and then runs clickListener.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {
    public List<LanguageItem> items;
    public Function2<Object, Object, Object> viewFactory;
    public View.OnClickListener clickListener;

    public static final class Holder extends RecyclerView.ViewHolder {
        public final LanguageItemBinding binding;

        public Holder(LanguageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Without a viewFactory the row is inflated with attachToRoot false, because RecyclerView
        // adds the row view itself.
        LanguageItemBinding binding = viewFactory != null
                ? (LanguageItemBinding) viewFactory.invoke(parent, viewType)
                : LanguageItemBinding.inflate(android.view.LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LanguageItem item = items.get(position);
        holder.binding.tvLanguageName.setText(item.name);
        holder.binding.cbLanguage.setChecked(item.selected);
        View.OnClickListener rowListener = view -> {
            int row = holder.getBindingAdapterPosition();
            // NO_POSITION, which RecyclerView reports while the holder is not tied to a row, makes
            // the tap do nothing.
            if (row == RecyclerView.NO_POSITION) {
                return;
            }
            // The row's context must be a LanguageActivity, or this cast throws.
            new SelectedItemClickListener((LanguageActivity) view.getContext(), row).onClick(view);
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        };
        holder.itemView.setOnClickListener(rowListener);
        // The checkbox shares the row's listener, so tapping either one takes the same path.
        holder.binding.cbLanguage.setOnClickListener(rowListener);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }
}
