package app.dispatch;

import app.concurrent.ServiceContext;

/** A sequential executor and the audio volume last reported to it. */
public class ExecutorHolder {
    public final ServiceContext executor;
    public double volume;

    public ExecutorHolder(ServiceContext executor) {
        this.executor = executor;
    }
}
