package function;

/** A two-argument callback (like Kotlin's Function2). */
public interface TwoArgCallback {
    Object invoke(Object first, Object second);
}
