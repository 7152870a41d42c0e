// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// cursor and close helpers (androidx.room.util.CursorUtil, Kotlin closeFinally).
package C1;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import java.io.Closeable;

public final class g_2 {
    private g_2() {
    }

    /** Index of the column, or an IllegalArgumentException when it is missing. */
    public static int f(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** Closes closeable; a close failure is added to cause when there is one, else thrown. */
    public static void d(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        } else {
            try {
                closeable.close();
            } catch (Throwable closeError) {
                cause.addSuppressed(closeError);
            }
        }
    }
}
