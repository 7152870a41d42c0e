package progress;

import android.app.Activity;
import android.app.ProgressDialog;

/** A progress indicator shown over an activity; the controller attaches it to the activity. */
public class ProgressHud {
    public final Controller controller = new Controller();
    public String message;

    /** Shows the indicator on the activity it is attached to. */
    public final class Controller {
        public ProgressDialog dialog;

        public void attach(Activity activity) {
            if (activity.isFinishing()) {
                return;
            }
            dialog = new ProgressDialog(activity);
            dialog.setCancelable(false);
            if (message != null) {
                dialog.setMessage(message);
            }
            dialog.show();
        }
    }
}
