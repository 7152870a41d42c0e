/*
 * Resolves ActivityThread and two performStopActivity overloads by reflection at class
 * initialization, each becoming null when not found.
 */
package appcompat;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * ActivityThread's stop methods, looked up once by reflection for recreating an activity:
 * performStopActivity(IBinder, boolean, String) where present, else (IBinder, boolean).
 */
public final class Recreator {
    /**
     * Static initializers run in order, so activityThread is set before findMethod reads it;
     * declared after the method fields, both would always be null.
     */
    public static final Class<?> activityThread = findClass("android.app.ActivityThread");
    public static final Method performStopWithReason = findMethod(IBinder.class, boolean.class, String.class);
    public static final Method performStop = findMethod(IBinder.class, boolean.class);

    private Recreator() {
    }

    private static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findMethod(Class<?>... parameterTypes) {
        if (activityThread == null) {
            return null;
        }
        try {
            Method method = activityThread.getDeclaredMethod("performStopActivity", parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
