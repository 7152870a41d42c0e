/*
 * Acts as a reflection proxy handler that calls getId on the first call argument and stores a
 * non-empty result in h_2.d, returning null either way.
 */
package app.monitor;

import android.text.TextUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class AdvertisingIdHandler implements InvocationHandler {

    @SuppressWarnings("all")
    @Override
    public final Object invoke(Object proxy, Method invokedMethod, Object[] args) {
        try {
            // A null getId result or any reflection failure is swallowed, and then nothing is
            // stored.
            if (args != null && args.length > 0 && args[0] != null) {

                Method method = args[0].getClass().getMethod("getId");

                String advertisingId = method.invoke(args[0]).toString();

                if (!TextUtils.isEmpty(advertisingId)) {

                    com.ironsource.environment.h_2.d = advertisingId;
                }
            }
        } catch (Exception ignored) {

        }
        return null;
    }

}
