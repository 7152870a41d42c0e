package app.update;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.tools.prompter.activities.MainActivity;

import app.ads.ComponentHolder;

/**
 * Answer of the dashboard's in-app update query. When Play has an update that can be installed
 * at once, the immediate update flow starts (request code 530; its result comes back to
 * MainActivity.onActivityResult) with the install listener registered; otherwise the launch
 * prompts run. The holder keeps the manager (first) and the install listener (second).
 */
public final class UpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {
    public final ComponentHolder holder;
    public final MainActivity activity;
    public final int kind;

    public UpdateInfoListener(ComponentHolder holder, MainActivity activity, int kind) {
        this.holder = holder;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        AppUpdateManager manager = (AppUpdateManager) holder.first;
        if (manager != null
                && appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            if (holder.second != null) {
                manager.registerListener((InstallStateUpdatedListener) holder.second);
            }
            try {
                manager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 530);
                return;
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
        activity.handleLaunchPrompts();
    }
}
