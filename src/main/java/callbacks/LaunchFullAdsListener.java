package callbacks;

/**
 * The launch full-ad listener the ads2 helper implements: the same callbacks as
 * app.ads.callback.LaunchFullAdsListener, so a helper can be handed to showLaunchFullAds. By
 * default neither event needs work: the caller goes on to its next screen itself.
 */
public interface LaunchFullAdsListener extends app.ads.callback.LaunchFullAdsListener {
    @Override
    default void onLoaded() {
    }

    @Override
    default void onAdsClosed() {
    }
}
