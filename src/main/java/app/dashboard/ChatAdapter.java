/*
 * Shows a chat as a RecyclerView list of ChatMessage items in two layouts, chosen by isUser.
 * getItemViewType maps each message to type 1 or 2, and onCreateViewHolder inflates the matching
 * layout into a ChatViewHolder. onBindViewHolder finds the child views by id on every bind, sets
 * the message text and attaches listeners. Those listeners get the adapter together with the views
 * or the message they act on. messages must be set before the RecyclerView first asks for the
 * count.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import chat.ChatMessage;

import app.ui.clicks.SwitchClickListener;

import com.tools.prompter.R;
import com.tools.prompter.fragments.ChatFragment;

import app.callbacks.DashboardActionListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ChatAdapter extends RecyclerView.Adapter {
   /**
    * This is a raw list whose elements are cast to ChatMessage on every access. It is not checked
    * for null, so getItemCount throws until it is assigned.
    */
   public ArrayList messages;
   public Fragment fragment;
   public ChatFragment chatFragment;

   @Override
   public final int getItemCount() {
      return this.messages.size();
   }

   @Override
   public final int getItemViewType(int position) {
      // 1 stands for a user message and 2 for any other. onCreateViewHolder treats every type
      // other than 1 as a bot message.
      return ((ChatMessage)this.messages.get(position)).isUser ? 1 : 2;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ChatViewHolder listHolder = (ChatViewHolder)holder;
      Intrinsics.checkNotNullParameter(listHolder, "holder");
      // The message is read again at each bind, so changes to the list show once the row is
      // rebound.
      Object element = this.messages.get(position);
      Intrinsics.checkNotNullExpressionValue(element, "get(...)");
      ChatMessage message = (ChatMessage)element;
      ChatAdapter adapter = listHolder.adapter;
      String text = message.text;
      if (message.isUser) {
         // User messages are shown in a read-only edit field with save and edit actions.
         View textView = listHolder.itemView.findViewById(R.id.etUserMessage);
         Intrinsics.checkNotNullExpressionValue(textView, "findViewById(...)");
         EditText editText = (EditText)textView;
         editText.setText(text);
         // Disabling the field and hiding its cursor leaves the text read-only when bound. The
         // field, the action layout and the save button are all passed to the listeners below.
         editText.setEnabled(false);
         editText.setCursorVisible(false);
         View layoutView = listHolder.itemView.findViewById(R.id.layoutAction);
         Intrinsics.checkNotNullExpressionValue(layoutView, "findViewById(...)");
         LinearLayout editLayout = (LinearLayout)layoutView;
         View saveView = listHolder.itemView.findViewById(R.id.btnSave);
         Intrinsics.checkNotNullExpressionValue(saveView, "findViewById(...)");
         AppCompatImageView saveContent = (AppCompatImageView)saveView;
         // Save and edit both use ChatClickListener with the same four views and differ only in
         // the last argument, 0 for save and 1 for edit.
         saveContent.setOnClickListener(new ChatClickListener(editText, adapter, editLayout, saveContent, 0));
         View revertView = listHolder.itemView.findViewById(R.id.ivRevert);
         Intrinsics.checkNotNullExpressionValue(revertView, "findViewById(...)");
         ((AppCompatImageView)revertView).setOnClickListener(new DashboardActionListener(message.text, editText, listHolder.adapter, editLayout, saveContent));
         View editView = listHolder.itemView.findViewById(R.id.ivEditQuestion);
         Intrinsics.checkNotNullExpressionValue(editView, "findViewById(...)");
         ((AppCompatImageView)editView).setOnClickListener(new ChatClickListener(editText, adapter, editLayout, saveContent, 1));
      } else {
         // In bot rows the text goes into a plain TextView. Copy and share use
         // MessageActionClickListener with the message and codes 0 and 1, while report uses
         // SwitchClickListener with code 2.
         View messageView = listHolder.itemView.findViewById(R.id.tvMessage);
         Intrinsics.checkNotNullExpressionValue(messageView, "findViewById(...)");
         ((TextView)messageView).setText(text);
         View copyContent = listHolder.itemView.findViewById(R.id.ivCopy);
         Intrinsics.checkNotNullExpressionValue(copyContent, "findViewById(...)");
         ((AppCompatImageView)copyContent).setOnClickListener(new MessageActionClickListener(adapter, message, 0));
         View messageAction = listHolder.itemView.findViewById(R.id.ivShareAnswer);
         Intrinsics.checkNotNullExpressionValue(messageAction, "findViewById(...)");
         ((AppCompatImageView)messageAction).setOnClickListener(new MessageActionClickListener(adapter, message, 1));
         View switchAction = listHolder.itemView.findViewById(R.id.ivReport);
         Intrinsics.checkNotNullExpressionValue(switchAction, "findViewById(...)");
         ((AppCompatImageView)switchAction).setOnClickListener(new SwitchClickListener(adapter, 2));
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());

      View view;
      // Type 1 gets the user layout. Every other type, including 2, gets the bot layout.
      if (viewType == 1) {
         view = inflater.inflate(R.layout.item_chat_user, parent, false);
      } else {
         view = inflater.inflate(R.layout.item_chat_bot, parent, false);
      }

      Intrinsics.checkNotNull(view);
      return new ChatViewHolder(this, view);
   }
}
