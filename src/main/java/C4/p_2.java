package C4;

/** A two-argument callback of the compiled Kotlin code (Function2 with its call named e). */
public interface p_2 {
    Object e(Object first, Object second);
}
