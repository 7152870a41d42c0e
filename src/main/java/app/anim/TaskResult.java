package app.anim;

/** Either a value or an exception. */
public class TaskResult {
    public final Object value;
    public final Throwable exception;

    public TaskResult(Object value) {
        this.value = value;
        this.exception = null;
    }

    public TaskResult(Throwable exception) {
        this.value = null;
        this.exception = exception;
    }
}
