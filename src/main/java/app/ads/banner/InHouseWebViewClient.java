/*
 * Turns HTTP authentication requests in an in-house web view into ad failures, with the behaviour
 * fixed by the mode. Mode 0 notifies the shared promo listener and closes the promo screen, while
 * any other mode notifies a per-ad callback.
 */
package app.ads.banner;

import android.app.Activity;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import engine.app.adshandler.FullPagePromo;
import app.ads.callback.AdCallback;
import app.ads.callback.FullAdCallback;

public final class InHouseWebViewClient extends WebViewClient {
   // Mode 0: the promo Activity; any other mode: an AdCallback.
   public Object host;
   public final int mode;

   public InHouseWebViewClient(int mode) {
      super();
      this.mode = mode;
   }

   @Override
   public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
      switch (this.mode) {
         case 0:
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
            FullAdCallback callback = FullPagePromo.adListener;
            if (callback != null) {
               callback.onAdFailed(17, "failed in house");
               ((Activity)this.host).finish();
               FullPagePromo.adListener = null;
            }
            break;
         default:
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
            ((AdCallback)this.host).onAdFailed(5, "failed in house");
      }

   }
}
