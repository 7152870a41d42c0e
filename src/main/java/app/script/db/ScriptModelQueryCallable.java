package app.script.db;

import C1.g_2;

import J.f_2;

import android.database.Cursor;

import androidx.room.n_2;
import androidx.room.q_2;

import app.data.model.PreferenceRecord;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs a prepared ScriptModel query and maps rows to PreferenceRecord. kind picks between a list
 * result and a single result.
 */
public final class ScriptModelQueryCallable implements Callable {
    // 0 loads every row, any other value only the first row
    public final int kind;
    public final ScriptDatabaseHolder dao;
    public final q_2 query;

    public ScriptModelQueryCallable(ScriptDatabaseHolder scriptModelDao, q_2 query, int i) {
        this.kind = i;
        this.dao = scriptModelDao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.kind;
        q_2 query = this.query;
        ScriptDatabaseHolder scriptModelDao = this.dao;
        switch (i) {
            case 0: {
                Cursor cursor = f_2.q((n_2) scriptModelDao.database, query, false);
                try {
                    int idIndex = g_2.f(cursor, "id");
                    int createdAtIndex = g_2.f(cursor, "created_at");
                    int titleIndex = g_2.f(cursor, "scriptTittle");
                    int textIndex = g_2.f(cursor, "scriptText");
                    int favouriteIndex = g_2.f(cursor, "isFavourite");
                    int videoPathIndex = g_2.f(cursor, "scriptVideoPath");
                    int videoDurationIndex = g_2.f(cursor, "scriptVideoDuration");
                    int colorCodeIndex = g_2.f(cursor, "scriptColorCode");
                    int sharePathIndex = g_2.f(cursor, "scriptSharePath");
                    // The list is sized to the row count. An empty result yields an empty list,
                    // never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        PreferenceRecord record = new PreferenceRecord();
                        record.id = cursor.getInt(idIndex);
                        record.created_at = cursor.getLong(createdAtIndex);
                        String str = null;
                        // Text columns are checked with isNull, so a stored NULL stays null in the
                        // record.
                        record.scriptTittle = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        record.scriptText = cursor.isNull(textIndex) ? null : cursor.getString(textIndex);
                        // Any nonzero stored value reads as true, which matches the 1 or 0 written
                        // by the write adapter.
                        record.isFavourite = cursor.getInt(favouriteIndex) != 0;
                        record.scriptVideoPath = cursor.isNull(videoPathIndex) ? null : cursor.getString(videoPathIndex);
                        record.scriptVideoDuration = cursor.getLong(videoDurationIndex);
                        record.scriptColorCode = cursor.getInt(colorCodeIndex);
                        if (!cursor.isNull(sharePathIndex)) {
                            str = cursor.getString(sharePathIndex);
                        }
                        record.scriptSharePath = str;
                        arrayList.add(record);
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed on every path, including exceptions and the return from
                    // inside the loop's try.
                    cursor.close();
                }
            }
            default: {
                Cursor cursor = f_2.q((n_2) scriptModelDao.database, query, false);
                try {
                    int idIndex = g_2.f(cursor, "id");
                    int createdAtIndex = g_2.f(cursor, "created_at");
                    int titleIndex = g_2.f(cursor, "scriptTittle");
                    int textIndex = g_2.f(cursor, "scriptText");
                    int favouriteIndex = g_2.f(cursor, "isFavourite");
                    int videoPathIndex = g_2.f(cursor, "scriptVideoPath");
                    int videoDurationIndex = g_2.f(cursor, "scriptVideoDuration");
                    int colorCodeIndex = g_2.f(cursor, "scriptColorCode");
                    int sharePathIndex = g_2.f(cursor, "scriptSharePath");
                    // Only the first row is mapped and any further rows are ignored. An empty
                    // result returns null.
                    if (cursor.moveToFirst()) {
                        PreferenceRecord record2 = new PreferenceRecord();
                        record2.id = cursor.getInt(idIndex);
                        record2.created_at = cursor.getLong(createdAtIndex);
                        record2.scriptTittle = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        record2.scriptText = cursor.isNull(textIndex) ? null : cursor.getString(textIndex);
                        record2.isFavourite = cursor.getInt(favouriteIndex) != 0;
                        record2.scriptVideoPath = cursor.isNull(videoPathIndex) ? null : cursor.getString(videoPathIndex);
                        record2.scriptVideoDuration = cursor.getLong(videoDurationIndex);
                        record2.scriptColorCode = cursor.getInt(colorCodeIndex);
                        record2.scriptSharePath = cursor.isNull(sharePathIndex) ? null : cursor.getString(sharePathIndex);
                        return record2;
                    }
                    return null;
                } finally {
                    cursor.close();
                }
            }
        }
    }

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
