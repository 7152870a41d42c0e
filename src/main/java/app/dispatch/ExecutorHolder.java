package app.dispatch;

import app.concurrent.SequentialExecutor;

/** A sequential executor and the audio volume last reported to it. */
public class ExecutorHolder {
    public final SequentialExecutor executor;
    public double volume;

    public ExecutorHolder(SequentialExecutor executor) {
        this.executor = executor;
    }
}
