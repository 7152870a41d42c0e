package app.concurrent;

import androidx.activity.ComponentActivity;

/** ComponentActivity whose default back action can be run from outside. */
public class DefaultBackActivity extends ComponentActivity {
    public static void runDefaultBack(DefaultBackActivity activity) {
        activity.superOnBackPressed();
    }

    void superOnBackPressed() {
        super.onBackPressed();
    }
}
