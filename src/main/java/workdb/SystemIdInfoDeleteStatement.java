/*
 * Holds the DELETE that Room compiles once and reuses across calls. Its single placeholder takes a
 * work spec id, so running it removes that id's row.
 */
package workdb;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Deletes the SystemIdInfo row of a work spec id. */
public final class SystemIdInfoDeleteStatement extends SharedSQLiteStatement {
    public final int kind;

    public SystemIdInfoDeleteStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM SystemIdInfo where work_spec_id=?";
    }
}
