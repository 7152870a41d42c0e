package app.session;

/** Identifies one recording's settings; compared by identity. */
public class SessionConfig {
}
