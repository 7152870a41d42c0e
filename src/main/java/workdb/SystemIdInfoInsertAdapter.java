/*
 * Tells Room's insertion adapter how to write one SystemIdInfo. createQuery supplies the INSERT OR
 * REPLACE text, and bind() fills its two placeholders from the object's fields.
 */
package workdb;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Inserts SystemIdInfo rows, replacing a row of the same work spec id. */
public final class SystemIdInfoInsertAdapter extends EntityInsertionAdapter<SystemIdInfo> {
    public final int kind;

    public SystemIdInfoInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, SystemIdInfo value) {
        // Placeholder indexes start at 1. A null work spec id is bound as SQL NULL, and any other
        // id as text.
        if (value.workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.workSpecId);
        }
        statement.bindLong(2, value.systemId);
    }
}
