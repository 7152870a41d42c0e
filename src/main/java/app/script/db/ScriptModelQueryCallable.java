/*
 * Maps Room query results for the `ScriptModel` columns into PreferenceRecord objects. Each
 * instance wraps one prepared RoomSQLiteQuery, the database holder it reads from and a kind flag
 * that decides the result shape. call() runs the query, reads every column by name into a record
 * and always closes the cursor. A kind of 0 returns an ArrayList with one record per row, and any
 * other kind returns only the first row's record or null. The query is released only when the
 * instance is finalized, so one callable can run the same query more than once.
 */
package app.script.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.model.PreferenceRecord;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ScriptModelQueryCallable implements Callable {
    // 0 loads every row, any other value only the first row
    public final int kind;
    public final ScriptDatabaseHolder dao;
    public final RoomSQLiteQuery query;

    /**
     * The holder must expose its Room database, which call() queries each time it runs; the query
     * object is kept, not copied, and is released in finalize.
     */
    public ScriptModelQueryCallable(ScriptDatabaseHolder scriptModelDao, RoomSQLiteQuery query, int i) {
        this.kind = i;
        this.dao = scriptModelDao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.kind;
        RoomSQLiteQuery query = this.query;
        ScriptDatabaseHolder scriptModelDao = this.dao;
        switch (i) {
            case 0: {
                // Passes false as Room's copy flag, so the cursor is read directly rather than
                // first being copied into memory.
                Cursor cursor = DBUtil.query(scriptModelDao.database, query, false);
                try {
                    // Column positions are looked up by name once, before any row is read; a
                    // result missing any of the nine columns throws here, and the finally block
                    // still closes the cursor.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scriptTittle");
                    int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scriptText");
                    int favouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
                    int videoPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scriptVideoPath");
                    int videoDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scriptVideoDuration");
                    int colorCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scriptColorCode");
                    int sharePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scriptSharePath");
                    // The list is sized to the row count up front; when there are no rows the loop
                    // never runs and an empty list is returned, not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        PreferenceRecord record = new PreferenceRecord();
                        record.id = cursor.getInt(idIndex);
                        record.createdAt = cursor.getLong(createdAtIndex);
                        // Starts as null so that a NULL share path leaves the record's sharePath
                        // null rather than holding a value from some other column.
                        String str = null;
                        record.scriptTitle = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        record.scriptText = cursor.isNull(textIndex) ? null : cursor.getString(textIndex);
                        // SQLite has no boolean type, so the flag is stored as an integer and any
                        // nonzero value, such as 1, reads as true.
                        record.isFavourite = cursor.getInt(favouriteIndex) != 0;
                        record.videoPath = cursor.isNull(videoPathIndex) ? null : cursor.getString(videoPathIndex);
                        // getLong and getInt on these numeric columns return 0 for a NULL value,
                        // so unlike the text columns they are not checked with isNull.
                        record.videoDuration = cursor.getLong(videoDurationIndex);
                        record.colorCode = cursor.getInt(colorCodeIndex);
                        if (!cursor.isNull(sharePathIndex)) {
                            str = cursor.getString(sharePathIndex);
                        }
                        record.sharePath = str;
                        arrayList.add(record);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            default: {
                Cursor cursor = DBUtil.query(scriptModelDao.database, query, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scriptTittle");
                    int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scriptText");
                    int favouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
                    int videoPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scriptVideoPath");
                    int videoDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scriptVideoDuration");
                    int colorCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scriptColorCode");
                    int sharePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scriptSharePath");
                    // Only the first row is read even if the query matches several; later rows are
                    // ignored.
                    if (cursor.moveToFirst()) {
                        PreferenceRecord record2 = new PreferenceRecord();
                        record2.id = cursor.getInt(idIndex);
                        record2.createdAt = cursor.getLong(createdAtIndex);
                        record2.scriptTitle = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        record2.scriptText = cursor.isNull(textIndex) ? null : cursor.getString(textIndex);
                        record2.isFavourite = cursor.getInt(favouriteIndex) != 0;
                        record2.videoPath = cursor.isNull(videoPathIndex) ? null : cursor.getString(videoPathIndex);
                        record2.videoDuration = cursor.getLong(videoDurationIndex);
                        record2.colorCode = cursor.getInt(colorCodeIndex);
                        record2.sharePath = cursor.isNull(sharePathIndex) ? null : cursor.getString(sharePathIndex);
                        return record2;
                    }
                    // No matching row gives null, so callers of this kind must handle a missing
                    // record.
                    return null;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Both kinds release the same query; the query stays usable for repeated call() runs until the
     * garbage collector finalizes this callable.
     */
    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
