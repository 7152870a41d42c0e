/*
 * Loads the result of h_2.C into deviceInfo. context, deviceInfo and sessionId must be set before
 * run, and any exception is printed and ends the run.
 */
package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ironsource.environment.e_2;

/**
 * Reads an id and a flag, stores them in the shared info
 * and saves the id in shared preferences.
 */
public final class AdvertisingIdLoader implements Runnable {

    public Context context;
    public e_2 deviceInfo;
    public String sessionId;

    @Override
    public final void run() {
        try {
            String[] idInfo = com.ironsource.environment.h_2.C(context);

            // Anything but a two-element array stops here, with nothing stored.
            if (idInfo == null || idInfo.length != 2) return;

            // An empty id keeps the previous deviceInfo.b, which is still the value saved below.
            if (!TextUtils.isEmpty(idInfo[0])) {
                deviceInfo.b = idInfo[0];
            }

            deviceInfo.e = Boolean.parseBoolean(idInfo[1]);

            SharedPreferences.Editor editor = context.getSharedPreferences("CRep", Context.MODE_PRIVATE).edit();
            editor.putString("String1", deviceInfo.b);
            editor.putString("sId", sessionId);
            editor.apply();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
