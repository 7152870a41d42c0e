package app.dispatch2;

/** A session registered with a tracked session. */
public class Session2 {
}
