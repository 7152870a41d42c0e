/*
 * Supplies Room with the SQL and parameter binding for deleting or updating `ScriptModel` rows
 * from PreferenceRecord objects. The kind flag fixed at construction picks the statement in
 * createQuery and the matching bind layout in bind. Delete binds only the id. Update binds all
 * nine columns in table order and then the id again for the WHERE clause. Null strings are bound
 * as SQL NULL.
 */
package app.script.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.PreferenceRecord;

public final class ScriptModelWriteAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 selects the delete statement, any other value the update statement
    public final int kind;

    public ScriptModelWriteAdapter(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    /**
     * Room calls this to build the statement that bind later fills; the placeholder count must
     * match the indices bind uses, one for delete and ten for update.
     */
    @Override
    public final String createQuery() {
        if (this.kind != 0) {
            // OR ABORT makes a constraint violation stop this statement and roll back only its own
            // changes, leaving earlier statements in the transaction intact.
            return "UPDATE OR ABORT `ScriptModel` SET `id` = ?,`created_at` = ?,`scriptTittle` = ?,`scriptText` = ?,`isFavourite` = ?,`scriptVideoPath` = ?,`scriptVideoDuration` = ?,`scriptColorCode` = ?,`scriptSharePath` = ? WHERE `id` = ?";
        }
        return "DELETE FROM `ScriptModel` WHERE `id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                // Statement indices start at 1, so the record's id fills the single placeholder in
                // the DELETE statement.
                statement.bindLong(1, ((PreferenceRecord) obj).id);
                return;
            default:
                PreferenceRecord preferenceRecord = (PreferenceRecord) obj;
                statement.bindLong(1, preferenceRecord.id);
                statement.bindLong(2, preferenceRecord.createdAt);
                String str = preferenceRecord.scriptTitle;
                if (str == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, str);
                }
                String str2 = preferenceRecord.scriptText;
                if (str2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, str2);
                }
                // The boolean is stored as 1 or 0, the same encoding the query code reads back
                // with a nonzero test.
                statement.bindLong(5, preferenceRecord.isFavourite ? 1 : 0);
                String str3 = preferenceRecord.videoPath;
                if (str3 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, str3);
                }
                statement.bindLong(7, preferenceRecord.videoDuration);
                statement.bindLong(8, preferenceRecord.colorCode);
                String str4 = preferenceRecord.sharePath;
                if (str4 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, str4);
                }
                // The tenth placeholder is the WHERE id, bound from the same field as index 1, so
                // the row keeps its id and the update matches on it.
                statement.bindLong(10, preferenceRecord.id);
                return;
        }
    }
}
