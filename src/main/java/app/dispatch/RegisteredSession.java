package app.dispatch;

/** A session registered with a tracked session. */
public class RegisteredSession {
}
