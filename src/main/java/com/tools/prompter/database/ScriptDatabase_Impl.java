/*
 * Room database implementation for a single table, ScriptModel. It builds the SQLite open helper
 * from a RoomOpenHelper wrapping a DatabaseCallback, and tracks invalidation on that table only.
 * It lazily creates one ScriptDatabaseHolder as its data-access object. The static accessors
 * expose the protected mCallbacks list and mDatabase field, so the callback object can run the
 * registered callbacks and install the opened database. No auto-migrations, auto-migration specs
 * or type converters are declared.
 */
package com.tools.prompter.database;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomOpenHelper;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.migration.Migration;

import app.script.db.ScriptDatabaseHolder;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dbcallback.DatabaseCallback;

public final class ScriptDatabase_Impl extends ScriptDatabase {

    /**
     * Volatile so the unlocked read in getHolder sees a fully built holder.
     */
    public volatile ScriptDatabaseHolder scriptDao;

    // Accessors to the protected callback list and database, used by the open-helper callback.
    public static List getDropCallbacks(ScriptDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Every callback getter here returns the same mCallbacks list; only the names differ.
     */
    public static List getDropCallbacksForSize(ScriptDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getDropCallbacksForItem(ScriptDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCreateCallbacks(ScriptDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCreateCallbacksForSize(ScriptDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCreateCallbacksForItem(ScriptDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getOpenCallbacks(ScriptDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(ScriptDatabase_Impl impl, SupportSQLiteDatabase database) {
        // Installs the database opened by the helper as the one RoomDatabase works with.
        impl.mDatabase = database;
    }

    public static void initInvalidationTracker(ScriptDatabase_Impl impl, SupportSQLiteDatabase database) {
        // Lets the invalidation tracker set itself up on the newly opened connection.
        impl.internalInitInvalidationTracker(database);
    }

    public static List getOpenCallbacksForSize(ScriptDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getOpenCallbacksForItem(ScriptDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public final ScriptDatabaseHolder getHolder() {
        ScriptDatabaseHolder scriptDatabaseHolder;
        // Fast path without locking once the holder exists; the volatile field makes this read
        // sound.
        if (this.scriptDao != null) {
            return this.scriptDao;
        }
        synchronized (this) {
            // Re-checked under the lock so that two threads racing past the first check create
            // only one holder.
            if (this.scriptDao == null) {
                this.scriptDao = new ScriptDatabaseHolder(this, 0);
            }
            scriptDatabaseHolder = this.scriptDao;
        }
        return scriptDatabaseHolder;
    }

    @Override
    public final void clearAllTables() {
        // Room throws here when called on the main thread, because the delete and VACUUM block.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction, so a failure leaves the table untouched.
            super.beginTransaction();
            db.execSQL("DELETE FROM `ScriptModel`");
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction even if the DELETE throws, then forces a full WAL checkpoint so
            // the deletions reach the main database file.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it runs only when the connection is
            // not in an outer one.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // No shadow tables or views, so only changes to ScriptModel notify observers.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "ScriptModel");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // RoomOpenHelper checks the schema against these two hash strings when the database is
        // opened.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(databaseConfiguration, new DatabaseCallback(this), "aa398190c820f2d876ae252fc790c793", "825d1abb8e50314ff86506967df8837e");
        Context context = databaseConfiguration.context;
        Intrinsics.checkNotNull(context, "context");
        SupportSQLiteOpenHelper.Configuration config = new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, openHelperCallback, false, false);
        // The configured factory builds the actual helper from this configuration.
        return databaseConfiguration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // No auto-migrations; the map argument is not consulted.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap typeConverters = new HashMap();
        // Declares that ScriptDatabaseHolder needs no type converters.
        typeConverters.put(ScriptDatabaseHolder.class, Collections.emptyList());
        return typeConverters;
    }
}
