/*
 * Routes clicks from several unrelated screens through one listener class. The constructor fixes a
 * mode number plus a target and a payload object, and onClick casts both to the types that mode
 * expects before acting. The modes dismiss a rate dialog, forward an exit-list item click, run a
 * snackbar action, open a report-reason panel, decline a two-argument callback, send a chat
 * prompt, and open an edit dialog for a saved video record.
 */
package app.ads.banner;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.tools.prompter.fragments.ChatFragment;
import com.tools.prompter.fragments.VideoSavedFragment;

import analytics.AdLog;
import app.callbacks.FragmentResultHandler;
import chat.ChatMessage;
import app.dashboard.ChatAdapter;
import app.data.model.PreferenceRecord;
import databinding.ChatFragmentBinding;
import databinding.DialogBinding;
import app.dialogs.ColorCheckListener;
import app.dialogs.PrompterBaseFragment;
import app.exit.ExitAppListAdapter;

import function.TwoArgCallback;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;

import engine.app.exitapp.ExitAdsActivity;
import engine.app.server.v2.ExitAppListResponse;

import java.util.ArrayList;
import com.tools.prompter.R;

public final class MultiActionClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick: 0 to 5 have their own cases, and every other value falls to
    * the saved-video branch.
    */
   public final int mode;
   /**
    * What target and payload mean depends on mode; objects of the wrong types cause a
    * ClassCastException on click.
    */
   public final Object target;
   public final Object payload;

   public MultiActionClickListener(Object target, Object payload, int mode){
      this.mode=mode;
      this.target=target;
      this.payload=payload;
   }

   @Override
   public void onClick(View view) {
      switch(mode){
         case 0:
            // The dismiss event is logged only when the target is the exit ads screen, but the
            // payload dialog is dismissed for any target.
            if (this.target instanceof ExitAdsActivity) {
               AdLog.logEvent((Context)this.target, "RATE_US_DISMISS_BTN");
            }

            ((Dialog)this.payload).dismiss();
            break;
         case 1: {
            // The Kotlin null checks throw if either object is null, before any action is taken.
            ExitAppListAdapter adapter = (ExitAppListAdapter) target;
            ExitAppListResponse exitData = (ExitAppListResponse) payload;
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(exitData, "$exitData");
            // Passes the clicked view and the entry's redirect value to the adapter's listener.
            adapter.listener.onItemClick(view, exitData.app_list_redirect);
            break;
         }
         // Runs the wrapped action first, then dismisses the snackbar held as the target.
         case 2:
            ((View.OnClickListener)this.payload).onClick(view);
            ((Snackbar)this.target).dismiss();
            break;
         case 3: {
            PrompterBaseFragment fragment = (PrompterBaseFragment) this.target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            DialogBinding dialogBinding = (DialogBinding) this.payload;
            Intrinsics.checkNotNullParameter(dialogBinding, "$this_apply");
            AdLog.logFragmentEvent(fragment, "REPORT_DISLIKE_BTN");
            // Swaps the feedback section for the reason section and tints both reason buttons
            // black before wiring the group's check listener.
            dialogBinding.feedbackLayout.setVisibility(View.GONE);
            dialogBinding.reasonLayout.setVisibility(View.VISIBLE);
            ColorStateList radioButtonColor = ColorStateList.valueOf(Color.BLACK);
            ((RadioButton) dialogBinding.firstReasonButton).setButtonTintList(radioButtonColor);
            ((RadioButton) dialogBinding.secondReasonButton).setButtonTintList(ColorStateList.valueOf(Color.BLACK));
            ColorCheckListener colorCheckListener = new ColorCheckListener(dialogBinding, fragment);
            ((RadioGroup) dialogBinding.reasonGroup).setOnCheckedChangeListener(colorCheckListener);
            break;
         }
         case 4: {
            TwoArgCallback callBack = (TwoArgCallback) target;
            Intrinsics.checkNotNullParameter(callBack, "$callBack");
            AlertDialog alertDialog = (AlertDialog) payload;
            Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
            // Reports a negative answer with no second value before closing the dialog.
            callBack.invoke(Boolean.FALSE, null);
            alertDialog.dismiss();
            break;
         }
         case 5: {
            ChatFragment chatFragment = (ChatFragment) target;
            ChatFragmentBinding chatBinding = (ChatFragmentBinding) payload;
            Intrinsics.checkNotNullParameter(chatFragment, "this$0");
            Intrinsics.checkNotNullParameter(chatBinding, "$this_apply");
            // String.valueOf turns a null text into the word "null", which is not empty and would
            // be sent.
            String userInput = String.valueOf(chatBinding.inputField.getText());
            // The input is stored on the fragment first, so the empty check and the new message
            // both read the same text.
            chatFragment.prompt = userInput;
            // Empty input shows a toast and adds nothing; any other text is sent, including text
            // made only of spaces.
            if (!Intrinsics.areEqual(userInput, "")) {
               Context context = chatFragment.context;
               Intrinsics.checkNotNull(context);
               PrompterBaseFragment.hideKeyboard(context, chatBinding.inputField);
               ArrayList messages = chatFragment.messages;
               String prompt = chatFragment.prompt;
               // The message is added to the fragment's list with the flag true, and
               // onMessagesChanged runs before the adapter is bound.
               messages.add(new ChatMessage(prompt, true));
               chatFragment.onMessagesChanged();
               // The adapter is built only once and then reused, sharing the same messages list,
               // so later sends only append to that list.
               if (chatFragment.adapter == null) {
                  ChatAdapter chatAdapter = new ChatAdapter();
                  chatAdapter.fragment = chatFragment;
                  chatAdapter.messages = messages;
                  chatAdapter.chatFragment = chatFragment;
                  chatFragment.adapter = chatAdapter;
               }

               // The binding may be null, so each view lookup is guarded; with no binding, the
               // adapter and layout manager are simply not set.
               ChatFragmentBinding binding = chatFragment.binding;
               RecyclerView recyclerView;
               if (binding != null) {
                  recyclerView = binding.chatList;
               } else {
                  recyclerView = null;
               }

               if (recyclerView != null) {
                  recyclerView.setAdapter(chatFragment.adapter);
               }

               ChatFragmentBinding listBinding = chatFragment.binding;
               if (listBinding != null) {
                  recyclerView = listBinding.chatList;
               } else {
                  recyclerView = null;
               }

               if (recyclerView != null) {
                  chatFragment.getContext();
                  // A new vertical layout manager is attached on every send.
                  recyclerView.setLayoutManager(new LinearLayoutManager(chatFragment.getContext()));
               }


               View targetView;
               ChatFragmentBinding currentBinding;
               // After a send the messages area is shown and both the input field and the intro
               // are hidden.
               if (chatFragment.binding != null) {
                  currentBinding = chatFragment.binding;
                  if (currentBinding != null) {
                     targetView = currentBinding.messagesLayout;
                  } else {
                     targetView = null;
                  }

                  if (targetView != null) {
                     targetView.setVisibility(View.VISIBLE);
                  }
               }

               if (chatFragment.binding != null) {
                  currentBinding = chatFragment.binding;
                  if (currentBinding != null) {
                     targetView = currentBinding.inputField;
                  } else {
                     targetView = null;
                  }

                  if (targetView != null) {
                     targetView.setVisibility(View.GONE);
                  }
               }

               if (chatFragment.binding != null) {
                  currentBinding = chatFragment.binding;
                  if (currentBinding != null) {
                     targetView = currentBinding.introLayout;
                  } else {
                     targetView = null;
                  }

                  if (targetView != null) {
                     targetView.setVisibility(View.GONE);
                  }
               }
            } else {
               chatFragment.showToast(chatFragment.getString(R.string.enter_question));
            }
            break;
         }
         default: {
            VideoSavedFragment fragment = (VideoSavedFragment) target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // The edit dialog opens only while the fragment has an attached context; otherwise the
            // click does nothing.
            Context context = fragment.attachedContext;
            if (context != null) {
               PreferenceRecord preferenceRecord = (PreferenceRecord) payload;
               // The result handler receives the same fragment and record, with mode 1.
               fragment.showEditDialog(context, preferenceRecord, new FragmentResultHandler(fragment, preferenceRecord, 1));
            }
         }
      }
   }
}
