package app.monitor;

import com.ironsource.environment.e_2;

/**
 * Holds a shared state instance.
 */
public abstract class SharedStateHolder {

    /**
     * volatile covers replacing the instance, not writes to its fields.
     */
    public static volatile e_2 sharedInfo = new e_2(0);
}
