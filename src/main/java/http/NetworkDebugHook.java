// debug hook called before the network callback logs; nothing to do.
package http;

public final class NetworkDebugHook {
    private NetworkDebugHook() {
    }

    public static void beforeLog() {
    }
}
