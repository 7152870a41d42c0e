package app.ads.banner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import analytics.AdLog;
import databinding.DialogBinding;
import runtime.BooleanHolder;

/**
 * Submit button of the rate dialog: 4 or 5 stars open the app's store page, a lower rating opens
 * the feedback mail; the dialog closes either way. mode is kept for the caller's variant (0 = rate
 * dialog).
 */
public final class SelectionClickListener implements View.OnClickListener {
    public final RatingBar ratingBar;
    public final int mode;
    public final Activity activity;
    public final Dialog dialog;
    public final androidx.fragment.app.Fragment fragment;
    public final DialogBinding binding;
    public final BooleanHolder feedbackGiven;

    public SelectionClickListener(RatingBar ratingBar, int mode, Activity activity, Dialog dialog) {
        this.ratingBar = ratingBar;
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
        this.fragment = null;
        this.binding = null;
        this.feedbackGiven = null;
    }

    /** Mode 2: the report dialog's alternative choice; closing the dialog then acts on it. */
    public SelectionClickListener(androidx.fragment.app.Fragment fragment, int mode, DialogBinding binding, BooleanHolder feedbackGiven) {
        this.ratingBar = null;
        this.mode = mode;
        this.activity = null;
        this.dialog = null;
        this.fragment = fragment;
        this.binding = binding;
        this.feedbackGiven = feedbackGiven;
    }

    @Override
    public void onClick(View view) {
        if (mode == 2) {
            AdLog.logFragmentEvent(fragment, "REPORT_ALTERNATIVE_BTN");
            feedbackGiven.value = true;
            return;
        }
        float rating = ratingBar.getRating();
        AdLog.logEvent(activity, "RATE_US_SUBMIT_" + (int) rating);
        dialog.dismiss();
        if (rating >= 4) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
            } catch (Exception e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }
        } else if (rating > 0) {
            ConsentManager.showFeedback(activity);
        }
    }
}
