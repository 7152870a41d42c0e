/*
 * Reports an InterruptedException handed to onInterrupted as a warning under the ANRHandler tag.
 */
package app.monitor;

import android.util.Log;

public final class AnrInterruptLogger implements InterruptListener {

    @Override
    public final void onInterrupted(InterruptedException exception) {
        Log.w("ANRHandler", "Interrupted: " + exception.getMessage());
    }
}
