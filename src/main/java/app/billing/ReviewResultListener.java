package app.billing;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import app.ads.banner.PromptHandler;
import app.ads.ComponentHolder;
import logging.AppLog;

/**
 * Result of the Play in-app review request: once Play hands a ReviewInfo, the review flow is
 * launched over the activity held in holder.first (the manager is holder.second); a failure is
 * only logged.
 */
public final class ReviewResultListener implements OnCompleteListener<ReviewInfo>, OnFailureListener {
    public final ComponentHolder holder;
    public final PromptHandler promptHandler;

    public ReviewResultListener(ComponentHolder holder, PromptHandler promptHandler) {
        this.holder = holder;
        this.promptHandler = promptHandler;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (!task.isSuccessful()) return;
        Activity activity = (Activity) holder.first;
        ReviewManager manager = (ReviewManager) holder.second;
        manager.launchReviewFlow(activity, task.getResult());
    }

    @Override
    public void onFailure(Exception e) {
        AppLog.log("in-app review unavailable " + e.getMessage());
    }
}
