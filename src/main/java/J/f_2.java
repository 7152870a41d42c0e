// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// Room query helper (androidx.room.util.DBUtil).
package J;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class f_2 {
    private f_2() {
    }

    /** Runs the query, optionally copying the cursor into memory (DBUtil.query). */
    public static Cursor q(RoomDatabase database, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(database, query, maybeCopy);
    }
}
