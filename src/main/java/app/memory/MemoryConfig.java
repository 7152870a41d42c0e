/*
 * Works out a memory cache scale factor from the device's API level and RAM class. It also builds
 * display metrics for later sizing.
 */
package app.memory;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;

import display.ScreenMetrics;

public final class MemoryConfig {
    /**
     * Evaluates to 4 below Android O (API 26) and to 1 from O onwards.
     */
    public static final int CACHE_SLOTS =
            android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O ? 4 : 1;

    public final Context context;
    public final ActivityManager activityManager;
    public final ScreenMetrics displayCache;
    /**
     * For example, it is 4 on API 25, 1 on API 30, and 0 on an API 30 low-RAM device. Low-RAM
     * devices below O keep 4.
     */
    public float memoryCacheScale;

    public MemoryConfig(Context context) {
        this.context = context;
        this.activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.memoryCacheScale = CACHE_SLOTS;
        Resources resources = context.getResources();
        // The second argument is 7 * 2 = 14.
        this.displayCache = new ScreenMetrics(resources.getDisplayMetrics(), 7 * 2);

        // The low-RAM check runs only on O and later, so older devices never drop to 0.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            boolean isLowRamDevice = activityManager.isLowRamDevice();
            if (isLowRamDevice) {
                memoryCacheScale = 0;
            }
        }
    }
}
