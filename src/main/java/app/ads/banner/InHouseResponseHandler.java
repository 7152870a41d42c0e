/*
 * Handles the result of an in-house ad request for one full-page promo. A failure is logged and
 * reported once to the shared static ad listener. A success is logged, and its text is passed to a
 * data-hub parser along with the promo.
 */
package app.ads.banner;

import java.io.PrintStream;

import engine.app.adshandler.FullPagePromo;
import engine.app.server.v2.DataHubHandler;

import app.ads.callback.FullAdCallback;
import listener.ResponseListener;

public final class InHouseResponseHandler implements ResponseListener {
   public final FullPagePromo promo;

   public InHouseResponseHandler(FullPagePromo promo) {
      this.promo = promo;
   }

   @Override
   public void onResponseFailed(int code, String message) {
      PrintStream out = System.out;
      StringBuilder builder = new StringBuilder();
      builder.append("here is the onerr ");
      builder.append(message);
      out.println(builder.toString());
      // The listener is static and shared, so it is cleared after reporting; a later failure then
      // finds null and notifies nobody.
      FullAdCallback callback = FullPagePromo.adListener;
      if (callback != null) {
         callback.onAdFailed(17, message);
         FullPagePromo.adListener = null;
      }
   }

   @Override
   public void onResponseObtained(int code, Object response) {
      PrintStream out = System.out;
      StringBuilder builder = new StringBuilder();
      builder.append("here is the response of INHOUSE ");
      builder.append(response);
      out.println(builder.toString());
      (new DataHubHandler()).parseInHouseService(this.promo, response.toString(), this.promo);
   }
}
