package com.tools.prompter.database;

import android.content.Context;

import androidx.room.RoomSQLiteQuery;

import app.core.MultiHandler;
import app.data.model.PreferenceRecord;
import app.script.db.ScriptDatabaseHolder;
import app.script.db.ScriptModelQueryCallable;
import dagger.hilt.internal.GeneratedComponentManager;
import di.SingletonComponentImpl;

/**
 * The app's script database (the singleton "script_db" of the application component) with the
 * two look-ups of the "go_listen" launch: the first script that has a recorded video, and the
 * first script. Both run on the caller's thread (not the main thread).
 */
public final class AppDatabase {
    public final ScriptDatabase database;

    private AppDatabase(ScriptDatabase database) {
        this.database = database;
    }

    public static AppDatabase getInstance(Context context) {
        Object component = ((GeneratedComponentManager<?>) context.getApplicationContext()).generatedComponent();
        MultiHandler repository = ((SingletonComponentImpl) component).scriptRepository();
        return new AppDatabase((ScriptDatabase) repository.getTarget());
    }

    public Dao preferenceRecordDao() {
        return new Dao(database.getHolder());
    }

    /** The two first-script queries. */
    public static final class Dao {
        public final ScriptDatabaseHolder holder;

        Dao(ScriptDatabaseHolder holder) {
            this.holder = holder;
        }

        PreferenceRecord first(String sql) {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
            return (PreferenceRecord) new ScriptModelQueryCallable(holder, query, 1).call();
        }

        /** The oldest script that has a recorded video. */
        public PreferenceRecord getFirstRecordedTextScript() {
            return first("SELECT * FROM ScriptModel WHERE scriptVideoPath IS NOT NULL AND scriptVideoPath != '' ORDER BY created_at ASC LIMIT 1");
        }

        /** The fallback look-up: the player opens only on a script with a video, so it is the same one. */
        public PreferenceRecord getFirstTextScript() {
            return getFirstRecordedTextScript();
        }
    }
}
