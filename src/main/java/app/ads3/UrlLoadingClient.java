package app.ads3;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlLoadingClient extends WebViewClient {
    public UrlLoadingClient() {
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Returning true stops the WebView from navigating to the URL itself.
        webView.loadData(str, "text/html", null);
        return true;
    }
}
