/*
 * Holds one inflated card_item view together with its CardItemBinding and the CardAdapter that
 * created it. The constructor looks up eight child views in a fixed order and builds the binding
 * only when all of them exist. If one is missing, it throws a NullPointerException naming that
 * view's resource. CardAdapter.onBindViewHolder reads binding, root and adapter from the holder.
 */
package app.dashboard;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.prompter.R;

import databinding.CardItemBinding;

import views.ViewLookup;

public final class CardViewHolder extends RecyclerView.ViewHolder {
   /**
    * onBindViewHolder reads checkedStates and selectionMode through this field and passes it to
    * every listener it creates.
    */
   public final CardAdapter adapter;
   /**
    * This is the same view given to super, kept for Glide and for the root click and long-click
    * listeners.
    */
   public final View root;
   public final CardItemBinding binding;

   public CardViewHolder(CardAdapter adapter, View root) {
      super(root);
      this.adapter = adapter;
      this.root = root;
      // Looks up each child view in turn; the id of the first missing one ends up in the exception.
      int missingId = R.id.card_view;
      CardView cardView = (CardView)ViewLookup.findChildViewById(R.id.card_view, root);
      if (cardView != null) {
         missingId = R.id.checkbox;
         AppCompatCheckBox checkbox = (AppCompatCheckBox)ViewLookup.findChildViewById(R.id.checkbox, root);
         if (checkbox != null) {
            missingId = R.id.shadow;
            AppCompatImageView image = (AppCompatImageView)ViewLookup.findChildViewById(R.id.shadow, root);
            if (image != null) {
               missingId = R.id.shadow_title;
               AppCompatTextView shader_title = (AppCompatTextView)ViewLookup.findChildViewById(R.id.shadow_title, root);
               if (shader_title != null) {
                  missingId = R.id.size;
                  AppCompatTextView size = (AppCompatTextView)ViewLookup.findChildViewById(R.id.size, root);
                  if (size != null) {
                     missingId = R.id.path;
                     AppCompatTextView path = (AppCompatTextView)ViewLookup.findChildViewById(R.id.path, root);
                     if (path != null) {
                        missingId = R.id.date;
                        AppCompatTextView date = (AppCompatTextView)ViewLookup.findChildViewById(R.id.date, root);
                        if (date != null) {
                           missingId = R.id.title;
                           AppCompatTextView title = (AppCompatTextView)ViewLookup.findChildViewById(R.id.title, root);
                           if (title != null) {
                              // root must be a ConstraintLayout, or this cast throws
                              // ClassCastException. The views are passed in the same order as the
                              // lookups above.
                              this.binding = new CardItemBinding((ConstraintLayout)root, cardView, checkbox, image, shader_title, size, path, date, title);
                              return;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName gives the full name, in the form package:type/entry. For example, if only
      // the date view is missing, missingId holds R.id.date and the message ends with that name.
      // An id with no resource throws Resources.NotFoundException instead.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
