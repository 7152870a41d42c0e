package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ads.callback.AdCallback;
import app.ads.callback.AdCallback2;
import engine.app.adshandler.FullPagePromo;
import engine.app.rest.EngineServer;
import engine.app.rest.request.DataRequest;
import loader.DataRequestLoader;

/**
 * In-house ads served by the engine server: banner and medium native slots (the campaign is
 * fetched, then rendered by InhouseAdRenderer into a container handed to the slot's callback) and
 * the in-house full-page ad (FullPagePromo).
 */
public final class InhouseAdLoader {
    private InhouseAdLoader() {
    }

    private static void load(Activity activity, String type, AdCallback callback) {
        InhouseAdRenderer renderer = new InhouseAdRenderer();
        renderer.display = activity.getWindowManager().getDefaultDisplay();
        LinearLayout layout = new LinearLayout(activity);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);
        DataRequestLoader loader = new DataRequestLoader(activity, new InhouseRequestCallback(renderer, activity, layout, params, callback), EngineServer.TYPE_INHOUSE);
        loader.setType(type);
        loader.execute(new DataRequest());
        layout.setOnClickListener(new InhouseClickListener(renderer, activity, 1));
    }

    public static void loadBanner(Activity activity, AdCallback callback) {
        load(activity, "banner", callback);
    }

    public static void loadNativeMedium(Activity activity, AdCallback callback) {
        load(activity, "native_medium", callback);
    }

    /**
     * Opens the in-house full-page ad with the configured image and link; when there is no image
     * the listener hears failure 17. The page reports a failure to show through the same code.
     */
    public static void showFullAd(Activity activity, String type, String src, String link, final AdCallback2 listener) {
        if (src == null || src.isEmpty()) {
            listener.onFullAdFailed(17, "no in-house full ad");
            return;
        }
        FullPagePromo.adListener = (code, message) -> listener.onFullAdFailed(code, message);
        Intent intent = new Intent(activity, FullPagePromo.class);
        intent.putExtra("src", src);
        intent.putExtra("type", type);
        intent.putExtra("link", link);
        activity.startActivity(intent);
        listener.onFullAdLoaded();
    }
}
