/*
 * Callback contract for passing on an InterruptedException once it is caught.
 */
package app.monitor;

public interface InterruptListener {
    void onInterrupted(InterruptedException exception);
}
