/*
 * Wraps one chat item view and keeps the ChatAdapter that created it, which bind passes to
 * listeners.
 */
package app.dashboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ChatViewHolder extends RecyclerView.ViewHolder {
   public final ChatAdapter adapter;

   public ChatViewHolder(ChatAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
   }
}
