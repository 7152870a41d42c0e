package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import app.ads.callback.AdCallback;

/**
 * Renders in-house campaigns: an image (tapping opens the click link, or the deep link of a
 * "deeplink" campaign) or an HTML creative. Failures report code 5.
 */
public final class InhouseAdRenderer {
    public String clickLink;
    public String campType;
    public String clickValue;
    /** The screen the campaign is sized for. */
    public android.view.Display display;

    /** Loads the image into the container; the listener gets the container once it is shown. */
    public static void showImageAd(final InhouseAdRenderer renderer, final Context context, final LinearLayout container, String src, ViewGroup.LayoutParams layoutParams, final AdCallback listener) {
        if (src == null || src.isEmpty()) {
            listener.onAdFailed(5, "in-house image source is empty");
            return;
        }
        final ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        if (layoutParams != null) imageView.setLayoutParams(layoutParams);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String target = "deeplink".equalsIgnoreCase(renderer.campType) ? renderer.clickValue : renderer.clickLink;
                if (target == null || target.isEmpty()) return;
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        Picasso.get().load(src).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                container.removeAllViews();
                container.addView(imageView);
                listener.onAdLoaded(container);
            }

            @Override
            public void onError(Exception e) {
                listener.onAdFailed(5, e.getMessage());
            }
        });
    }

    /** Shows the HTML creative in a WebView inside htmlContainer. */
    public static void showHtmlAd(InhouseAdRenderer renderer, String campType, LinearLayout htmlContainer, String html, AdCallback listener) {
        if (html == null || html.isEmpty()) {
            listener.onAdFailed(5, "in-house html is empty for " + campType);
            return;
        }
        WebView webView = new WebView(htmlContainer.getContext());
        webView.setWebViewClient(new UrlLoadingClient());
        webView.loadData(html, "text/html", null);
        htmlContainer.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
