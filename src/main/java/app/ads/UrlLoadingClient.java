package app.ads;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlLoadingClient extends WebViewClient {
    public UrlLoadingClient() {
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // The tapped link is loaded here, so returning true tells the WebView it is handled.
        webView.loadUrl(url);
        return true;
    }
}
