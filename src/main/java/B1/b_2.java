// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// the SystemIdInfo insertion adapter (androidx.room.EntityInsertionAdapter).
package B1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class b_2 extends EntityInsertionAdapter<d_2> {
    public final int kind;

    public b_2(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, d_2 value) {
        if (value.a == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.a);
        }
        statement.bindLong(2, value.b);
    }
}
