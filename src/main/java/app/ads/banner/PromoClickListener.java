/*
 * Handles taps on a full-page promo screen. Mode 0 acts as a back press. Any other mode tries the
 * promo's redirect link, then its in-house ad, and falls back to a back press when neither is set.
 */
package app.ads.banner;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import engine.app.adshandler.FullPagePromo;
import app.ads.prefs.AdPrefs;

public final class PromoClickListener implements View.OnClickListener {
   public final int mode;
   public final FullPagePromo promo;

   public PromoClickListener(FullPagePromo promo, int mode) {
      this.mode = mode;
      this.promo = promo;
   }

   @Override
   public void onClick(View view) {
      switch (this.mode) {
         case 0:
            this.promo.onBackPressed();
            break;
         default:
            FullPagePromo promo = this.promo;

            try {
               // The redirect link takes priority over the in-house ad, which needs both a URL and
               // an id that are non-null and non-empty.
               if (promo.redirectUrl != null && !promo.redirectUrl.isEmpty()) {
                  Intent intent = new Intent("android.intent.action.VIEW");
                  intent.setData(Uri.parse(promo.redirectUrl));
                  promo.startActivity(intent);
                  // Cleared once the external view is started.
                  AdPrefs.allowAppOpen = false;
               } else if (promo.inHouseUrl != null && !promo.inHouseUrl.isEmpty() && promo.inHouseId != null && !promo.inHouseId.isEmpty()) {
                  FullPagePromo.loadInHouse(promo, promo);
               } else {
                  promo.onBackPressed();
               }
            } catch (Exception e) {
               // Any exception, such as no app being able to open the link, is printed and the
               // screen stays as it is.
               e.printStackTrace();
            }
      }
   }
}
