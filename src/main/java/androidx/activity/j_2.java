package androidx.activity;

/** ComponentActivity whose default back action can be run from outside. */
public class j_2 extends ComponentActivity {
    public static void access$001(j_2 activity) {
        activity.superOnBackPressed();
    }

    void superOnBackPressed() {
        super.onBackPressed();
    }
}
