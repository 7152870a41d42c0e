package app.recorder;

import java.util.ArrayDeque;

/** Receives encoded items and format changes of a recorder. */
public class Output {
    public final ArrayDeque<OutputItem> items = new ArrayDeque<>();

    public Object lastChange;

    /** Applies a change (a format change carrier); a Runnable change is run at once. */
    public void submit(Object change) {
        lastChange = change;
        if (change instanceof Runnable) {
            ((Runnable) change).run();
        }
    }

    public synchronized void enqueue(OutputItem item) {
        items.offer(item);
    }
}
