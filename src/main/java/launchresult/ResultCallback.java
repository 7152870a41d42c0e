package launchresult;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tools.prompter.engine.TransLaunchFullAdsActivity;
import com.tools.prompter.activities.PermissionActivity;
import com.tools.prompter.activities.TutorialActivity;

import app.ads.banner.AdsHelper;

/**
 * Result of one onboarding step of the launch screen; whatever the result code, the launch screen
 * goes on with the next step still due (step 0 billing, 1 language, 2 permission, 3 tutorial;
 * order: language, tutorial, billing, permission), then with the launch full ad.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final TransLaunchFullAdsActivity activity;
    public final int step;

    public ResultCallback(TransLaunchFullAdsActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (step) {
            case 1:
                if (!activity.prefs.isTutorialPage()) {
                    activity.tutorialLauncher.launch(new Intent(activity, TutorialActivity.class));
                    return;
                }
                // falls through: the tutorial was already seen
            case 3:
                if (AdsHelper.shouldShowInAppAfterSplash(activity)) {
                    activity.launchBilling();
                    return;
                }
                // falls through
            case 0:
                if (!activity.prefs.isPermissionPage()) {
                    activity.launchPermission();
                    return;
                }
                // falls through
            default:
                activity.handleFullAds();
        }
    }
}
