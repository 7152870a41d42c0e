// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// argument and state preconditions.
package V1;

public final class q_2 {
    private q_2() {
    }

    public static void c(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void h(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
