package androidx.appcompat.view.menu;

import android.content.Context;

/** MenuBuilder under the short name used by merged classes. */
public class n_2 extends MenuBuilder {
    public n_2(Context context) {
        super(context);
    }
}
