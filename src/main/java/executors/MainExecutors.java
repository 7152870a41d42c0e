// executor access: mainThread() is the main-thread executor.
package executors;

public final class MainExecutors {
    private static volatile MainThreadExecutor main;

    private MainExecutors() {
    }

    /**
     * Builds one shared executor lazily with double-checked locking; because main is volatile, a
     * thread that skips the lock still sees a fully built instance.
     */
    public static MainThreadExecutor mainThread() {
        if (main == null) {
            synchronized (MainExecutors.class) {
                if (main == null) {
                    main = new MainThreadExecutor();
                }
            }
        }
        return main;
    }
}
