package app.deferred;

/** Settings a deferred runner was created with. */
public class DeferredConfig {
}
