package D4;

/** The same checks as {@link Intrinsics}, under the other name its callers use. */
public final class g_2 extends Intrinsics {
    private g_2() {
    }
}
