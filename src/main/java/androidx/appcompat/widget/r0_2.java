package androidx.appcompat.widget;

/** AppCompat's DrawableUtils state sets: a is the checked state. */
public final class r0_2 {
    public static final int[] a = {android.R.attr.state_checked};
    public static final int[] b = new int[0];

    private r0_2() {
    }
}
