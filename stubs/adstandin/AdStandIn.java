// Shared part of the ad SDK stand-ins in stubs/ (Google Mobile Ads, Audience Network, AppNext,
// AppLovin): written for this tree, not taken from any SDK. A stand-in "loads" a plain placeholder
// that says it is an ad, after the request the app's provider makes; the system property
// ads.standin.fail (networks separated by commas: admob, facebook, appnext, applovin) makes a
// network answer its "no fill" error instead, so that a waterfall's next provider is tried.
package adstandin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class AdStandIn {
    public static final String FAIL_SETTING = "ads.standin.fail";

    private AdStandIn() {
    }

    /** Whether the setting makes this network fail. */
    public static boolean fails(String network) {
        for (String name : System.getProperty(FAIL_SETTING, "").split(",")) {
            if (name.trim().equalsIgnoreCase(network)) return true;
        }
        return false;
    }

    /** Runs the answer on the main thread after the current work, as an SDK's callback arrives. */
    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** The placeholder an ad of this network shows: a plain box reading "Ad · network". */
    public static TextView placeholder(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(text(label));
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setTextColor(Color.BLACK);
        view.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        return view;
    }

    public static String text(String label) {
        return "Ad · " + label;
    }

    /**
     * Shows a full-screen ad placeholder over the activity; onShown runs once it is up, onClosed
     * when the user closes it (the back key or its "Close ad" text).
     */
    public static Dialog showFullScreen(Activity activity, String label, Runnable onShown, final Runnable onClosed) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = placeholder(activity, label + "\nClose ad");
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
        onShown.run();
        return dialog;
    }
}
