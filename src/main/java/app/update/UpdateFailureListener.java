package app.update;

import com.google.android.gms.tasks.OnFailureListener;
import com.tools.prompter.activities.MainActivity;

/** The in-app update query failed (no Play Store, offline): the launch prompts run instead. */
public final class UpdateFailureListener implements OnFailureListener {
    public final MainActivity activity;
    public final int kind;

    public UpdateFailureListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        activity.handleLaunchPrompts();
    }
}
