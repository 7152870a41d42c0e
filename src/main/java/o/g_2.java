package o;

import java.util.concurrent.Executor;

/** Camera2 capture session holder (short name used by merged classes): c is its executor. */
public class g_2 {
    public final Executor c;

    public g_2(Executor executor) {
        this.c = executor;
    }
}
