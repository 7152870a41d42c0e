package function;

/** A two-argument callback of the compiled Kotlin code (Function2 with its call named e). */
public interface TwoArgCallback {
    Object e(Object first, Object second);
}
