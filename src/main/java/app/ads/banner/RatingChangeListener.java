/*
 * Updates a submit button on the rating screen whenever the rating bar changes.
 */
package app.ads.banner;

import android.content.Context;
import android.widget.Button;
import android.widget.RatingBar;
import com.tools.prompter.R;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
   public final Button button;

   public final Context context;

   public RatingChangeListener(Button btnSubmitFeedback, Context c) {
      this.button = btnSubmitFeedback;
      this.context = c;
   }

   @Override
   public final void onRatingChanged(RatingBar ratingBar, float value, boolean fromUser) {
      // Reads the bar's current rating rather than the passed value. At zero or below, only the
      // text colour is set and the enabled state is left as it was; a positive rating also enables
      // the button.
      float rating = ratingBar.getRating();
      Context context = this.context;
      Button button = this.button;
      if (rating <= 0.0F) {
         button.setTextColor(context.getResources().getColor(R.color.rate_button_text));
      } else {
         button.setTextColor(context.getResources().getColor(R.color.rate_button_text));
         button.setEnabled(true);
      }

   }
}
