/*
 * Each run increments monitor's h by one, wrapping to 0 when it would reach Integer.MAX_VALUE.
 */
package app.monitor;

public final class AnrCounterTask implements Runnable {

    public com.ironsource.environment.a_2 monitor;

    @Override
    public final void run() {
        com.ironsource.environment.a_2 m = monitor;
        m.h = (m.h + 1) % Integer.MAX_VALUE;
    }
}
