/*
 * Binds the root and five required children of one inflated layout: a banner area, an animation,
 * an image, a button container and a video view. inflate builds the tree unattached and passes it
 * to bind. bind looks the children up in a fixed order and returns a binding only when all five
 * are non-null; otherwise it throws with the resource name of the failing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import views.ViewFinder;

/** View binding of layout activity_splash, written as the view-binding generator would write it. */
public final class ActivitySplashBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.LinearLayout bannerLayout;
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    /**
     * This is a child found by its own lookup, and it is a different view from rootView even
     * though both are ConstraintLayouts.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout buttonContainer;
    public final android.widget.VideoView videoView;

    public ActivitySplashBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.LinearLayout bannerLayout, com.airbnb.lottie.LottieAnimationView animationView, androidx.appcompat.widget.AppCompatImageView imageView, androidx.constraintlayout.widget.ConstraintLayout buttonContainer, android.widget.VideoView videoView) {
        this.rootView = rootView;
        this.bannerLayout = bannerLayout;
        this.animationView = animationView;
        this.imageView = imageView;
        this.buttonContainer = buttonContainer;
        this.videoView = videoView;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        // Behaves like the three-argument form with no parent, so the root is never attached and
        // gets no parent layout params.
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(2131558434, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View rootView) {
        int id;
        // The lookups run in the order written, and the first null result breaks out with id
        // unchanged, so only one missing view is reported even if several are absent.
        missingId: {
            id = 2131361932;
            android.widget.LinearLayout bannerLayout = ViewFinder.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }
            id = 2131361987;
            com.airbnb.lottie.LottieAnimationView animationView = ViewFinder.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }
            id = 2131362444;
            androidx.appcompat.widget.AppCompatImageView imageView = ViewFinder.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = 2131362476;
            androidx.constraintlayout.widget.ConstraintLayout buttonContainer = ViewFinder.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }
            id = 2131362528;
            android.widget.VideoView videoView = ViewFinder.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }
            return new ActivitySplashBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, bannerLayout, animationView, imageView, buttonContainer, videoView);
        }
        // Reached only through a break; getResourceName turns the stored id back into its resource
        // name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
