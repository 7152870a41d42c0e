package function;

/** A two-argument callback of the compiled Kotlin code (like Function2). */
public interface TwoArgCallback {
    Object invoke(Object first, Object second);
}
