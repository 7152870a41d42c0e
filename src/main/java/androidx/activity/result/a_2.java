package androidx.activity.result;

import android.content.Intent;

/** ActivityResult: c is the result code, d the data. */
public class a_2 {
    public final int c;
    public final Intent d;

    public a_2(int c, Intent d) {
        this.c = c;
        this.d = d;
    }

    public a_2(ActivityResult result) {
        this(result.getResultCode(), result.getData());
    }
}
