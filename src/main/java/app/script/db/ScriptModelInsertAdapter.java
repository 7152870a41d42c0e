/*
 * Supplies Room with the INSERT statement for ScriptModel and binds a PreferenceRecord's nine
 * fields to its placeholders in column order. Null strings are bound as NULL, and the favourite
 * flag is bound as 1 or 0. INSERT OR ABORT makes a conflicting row, such as a duplicate id, fail
 * the statement.
 */
package app.script.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.PreferenceRecord;

/**
 * Inserts a PreferenceRecord as a ScriptModel row. An id of 0 is bound as NULL, so SQLite
 * assigns the next id.
 */
public final class ScriptModelInsertAdapter extends EntityInsertionAdapter<PreferenceRecord> {

    public ScriptModelInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `ScriptModel` (`id`,`created_at`,`scriptTittle`,`scriptText`,`isFavourite`,`scriptVideoPath`,`scriptVideoDuration`,`scriptColorCode`,`scriptSharePath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, PreferenceRecord record) {
        // Placeholder indexes start at 1 and must follow the column list in createQuery; swapping
        // two binds would store values in the wrong columns.
        statement.bindLong(1, record.id);
        statement.bindLong(2, record.createdAt);
        if (record.scriptTitle == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, record.scriptTitle);
        }
        if (record.scriptText == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, record.scriptText);
        }
        // SQLite has no boolean type, so true is stored as the integer 1 and false as 0.
        statement.bindLong(5, record.isFavourite ? 1 : 0);
        if (record.videoPath == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, record.videoPath);
        }
        statement.bindLong(7, record.videoDuration);
        statement.bindLong(8, record.colorCode);
        if (record.sharePath == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, record.sharePath);
        }
    }
}
