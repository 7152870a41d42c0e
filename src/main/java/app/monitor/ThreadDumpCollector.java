/*
 * Writes a header for each thread that has frames, such as *** Thread Name main Thread ID 1
 * (RUNNABLE) ***, followed by one line per frame ending in the thread's state. The whole text then
 * replaces the static e_2.c.
 */
package app.monitor;

import com.ironsource.environment.e_2;

import java.util.Map;

/**
 * Collects call traces of all live threads and stores in a String
 */
public final class ThreadDumpCollector implements ThreadDumpCallback {

    @Override
    public final void dump() {
        Map<Thread, StackTraceElement[]> map = Thread.getAllStackTraces();
        int size = 128;
        StringBuilder builder = new StringBuilder(size);
        for (Map.Entry<Thread, StackTraceElement[]> entry : map.entrySet()) {
            Thread thread = entry.getKey();
            // The stack is fetched again rather than taken from the map, so a thread that has
            // since ended can have an empty stack and is skipped.
            StackTraceElement[] stackTraceElements = thread.getStackTrace();
            if ((stackTraceElements != null) && (stackTraceElements.length > 0)) {
                builder.append("*** Thread Name ").append(thread.getName()).append(" Thread ID ").append(thread.getId()).append(" (").
                        append(thread.getState().toString()).append(") ***\n");
                for (StackTraceElement stackTraceElement : stackTraceElements) {
                    String stackTrace =
                            stackTraceElement.toString() + " " + thread.getState().toString();
                    builder.append(stackTrace).append("\n");
                }
            }

        }
        e_2.c = builder.toString();
    }

    /**
     * Does nothing, so a dumped report stays in e_2.c until the next dump.
     */
    @Override
    public final void reset() {

    }
}
