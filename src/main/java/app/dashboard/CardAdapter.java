/*
 * Shows PreferenceRecord items as cards in a RecyclerView, with a selection mode and search
 * filtering. setItems copies the given list into items and redraws. onCreateViewHolder inflates
 * card_item into a CardViewHolder that keeps this adapter, and onBindViewHolder fills each card
 * from items and attaches fresh click, long-click and checkbox listeners on every bind. The public
 * fields hold state that is reachable from those listeners and from the SearchFilter, since each
 * is handed this adapter. checkedStates is read by layout position, and selectionMode chooses
 * between the checkbox and the shadow title.
 */
package app.dashboard;

import actions.ItemActionListener;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.tools.prompter.R;
import com.tools.prompter.fragments.DashboardFragment;

import databinding.CardItemBinding;

import app.prompter.filters.SearchFilter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.data.model.PreferenceRecord;
import app.util.VideoInfo;

import kotlin.jvm.internal.Intrinsics;

public final class CardAdapter extends RecyclerView.Adapter implements Filterable {
   public Fragment fragment;
   public ArrayList<PreferenceRecord> items;
   public ArrayList<PreferenceRecord> filteredItems;
   public ArrayList<PreferenceRecord> selectedItems;
   public boolean[] checkedStates;
   public ArrayList<PreferenceRecord> originalItems;
   public boolean isFiltering;
   public boolean selectionMode;
   public DashboardFragment dashboardFragment;

   /**
    * Reads straight from items, not filteredItems or originalItems. It throws NullPointerException
    * if setItems has not run yet, and IndexOutOfBoundsException for a position outside the list.
    */
   public final PreferenceRecord getItem(int position) {
      ArrayList list = this.items;
      Intrinsics.checkNotNull(list);
      Object item = list.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "get(...)");
      return (PreferenceRecord)item;
   }

   /**
    * The list is copied, so later changes to the caller's list do not reach the adapter. A null
    * argument throws before anything changes. Only items is replaced, so checkedStates, which
    * onBindViewHolder indexes by layout position, must be at least as long as the new list.
    */
   public final void setItems(ArrayList<PreferenceRecord> newItems) {
      Intrinsics.checkNotNull(newItems);
      this.items = new ArrayList<>(newItems);
      this.notifyDataSetChanged();
   }

   @Override
   public final Filter getFilter() {
      // A new SearchFilter is built on every call, and each one is given this adapter.
      return new SearchFilter(this);
   }

   @Override
   public final int getItemCount() {
      // A null items list counts as empty, so the RecyclerView shows no cards before the first
      // setItems.
      ArrayList list = this.items;
      return list != null ? list.size() : 0;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder only ever returns CardViewHolder.
      CardViewHolder listHolder = (CardViewHolder)holder;
      Intrinsics.checkNotNullParameter(listHolder, "holder");
      ArrayList list = this.items;
      Intrinsics.checkNotNull(list);
      Object element = list.get(position);
      Intrinsics.checkNotNullExpressionValue(element, "get(...)");
      PreferenceRecord itemList = (PreferenceRecord)element;
      CardItemBinding binding = listHolder.binding;
      binding.title.setText(itemList.scriptTitle);
      String path = itemList.scriptText;
      binding.path.setText(path);
      // The createdAt field is read as epoch milliseconds for the date line. A new formatter is built
      // on every bind and uses the default locale and time zone.
      String date = (new SimpleDateFormat("hh:mm a, dd/MM/yyyy")).format(new Date(itemList.createdAt));
      Intrinsics.checkNotNullExpressionValue(date, "format(...)");
      binding.date.setText(date);
      int level = itemList.colorCode;
      CardView cardView = binding.cardView;
      // A colorCode of 0 means no colour was chosen. -1 as ARGB is 0xFFFFFFFF, opaque white.
      if (level != 0) {
         cardView.setCardBackgroundColor(level);
      } else {
         cardView.setCardBackgroundColor(-1);
      }

      // This is the same adapter that created the holder, because onCreateViewHolder passes this.
      CardAdapter adapter = listHolder.adapter;
      boolean[] states = adapter.checkedStates;
      Intrinsics.checkNotNull(states);
      // The checked state is looked up by getLayoutPosition, not by the position argument. An
      // array shorter than the list throws ArrayIndexOutOfBoundsException here.
      boolean checked = states[listHolder.getLayoutPosition()];
      AppCompatCheckBox checkbox = binding.checkbox;
      checkbox.setChecked(checked);
      AppCompatTextView shadowTitle = binding.shadowTitle;
      // In selection mode every card shows its checkbox and hides the shadow title, whatever video
      // data the item has.
      if (adapter.selectionMode) {
         shadowTitle.setVisibility(View.GONE);
         checkbox.setVisibility(View.VISIBLE);
      } else {
         adapter.selectionMode = false;
         // The shadow title shows unless the item has both a non-zero videoDuration and a videoPath.
         if (itemList.videoDuration != 0L && itemList.videoPath != null) {
            shadowTitle.setVisibility(View.GONE);
         } else {
            shadowTitle.setVisibility(View.VISIBLE);
         }

         checkbox.setVisibility(View.GONE);
      }

      AppCompatImageView shadow = binding.shadow;
      AppCompatTextView size = binding.size;
      View root = listHolder.root;
      // Thumbnail and size need both a non-zero videoDuration and a non-null videoPath. The videoPath is
      // parsed as a Uri and loaded into shadow through Glide.
      if (itemList.videoDuration != 0L && itemList.videoPath != null) {
         size.setVisibility(View.VISIBLE);
         shadow.setVisibility(View.VISIBLE);
         size.setText(VideoInfo.formatDuration(itemList.videoDuration));
         Uri icon = Uri.parse(itemList.videoPath);
         if (icon != null) {
            Glide.with(root).load(icon).into(shadow);
         }
      } else {
         size.setVisibility(View.GONE);
         shadow.setVisibility(View.GONE);
      }

      // Listeners are rebuilt on every bind so that each one holds the holder and record currently
      // shown. The title and the root share DashboardItemClickListener and differ only in the last
      // argument, 0 or 1.
      binding.title.setOnClickListener(new DashboardItemClickListener(adapter, listHolder, 0));
      checkbox.setOnClickListener(new ItemActionListener(adapter, 1, listHolder, itemList));
      root.setOnClickListener(new DashboardItemClickListener(adapter, listHolder, 1));
      root.setOnLongClickListener(new DashboardItemLongClickListener(adapter, listHolder, itemList));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToRoot is false because the RecyclerView adds the item view itself, while parent
      // still supplies the layout parameters.
      View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item, parent, false);
      Intrinsics.checkNotNull(inflatedView);
      return new CardViewHolder(this, inflatedView);
   }
}
