package engine.app.rest.request;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.Locale;

/**
 * Body of an engine server request: who asks (package, version, device, country, language) and,
 * per request, the sub-type, notification id and push token the sender adds.
 */
public class DataRequest {
    public String app_id;
    public String version;
    public String os;
    public String device;
    public String country;
    public String language;
    public String type;
    public String notification_id;
    public String gcm_id;

    /** Fills the device and app fields from the context (the per-request ones stay as set). */
    public DataRequest fill(Context context) {
        if (context != null) {
            app_id = context.getPackageName();
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                version = info.versionName;
            } catch (Exception ignored) {
                version = "NA";
            }
        }
        os = String.valueOf(Build.VERSION.SDK_INT);
        device = Build.MODEL;
        country = Locale.getDefault().getCountry();
        language = Locale.getDefault().getLanguage();
        return this;
    }
}
