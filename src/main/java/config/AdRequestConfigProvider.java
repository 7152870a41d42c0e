package config;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

/** The request configuration every AdMob request uses: the SDK's current one. */
public final class AdRequestConfigProvider {
    private AdRequestConfigProvider() {
    }

    public static RequestConfiguration getConfiguration() {
        return MobileAds.getRequestConfiguration();
    }
}
