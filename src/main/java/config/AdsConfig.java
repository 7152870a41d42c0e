package config;

/**
 * The engine's ad settings shared by the launch screens (one instance per process).
 */
public final class AdsConfig {
    /** The full_ads_type extra of an app launch. */
    public static final String FULL_ADS_TYPE_LAUNCH = "Launch";

    private static AdsConfig instance;

    private AdsConfig() {
    }

    public static synchronized AdsConfig getInstance() {
        if (instance == null) instance = new AdsConfig();
        return instance;
    }
}
