/*
 * Passes stateReceiver.c to listener.a when stateReceiver.b is non-null; stateReceiver must be
 * assigned before run.
 */
package app.monitor;

import com.ironsource.environment.NetworkStateReceiver;

public final class NetworkStateNotifier implements Runnable {

    public NetworkStateReceiver stateReceiver;

    @Override
    public final void run() {
        NetworkStateReceiver receiver = stateReceiver;
        com.ironsource.environment.j_2 listener = receiver.b;
        if (listener != null) {
            listener.a(receiver.c);
        }
    }
}
