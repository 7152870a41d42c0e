/*
 * Defines the ScriptModel table for Room's open helper. createAllTables builds the table and the
 * room_master_table identity row. dropAllTables removes the table, then notifies
 * destructive-migration callbacks. onValidateSchema compares the live table against a column map
 * that must mirror the CREATE statement. onOpen attaches the opened database and sets up
 * invalidation tracking before any open callback runs.
 */
package dbcallback;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.tools.prompter.database.ScriptDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The open-helper delegate of ScriptDatabase_Impl (what Room's annotation processor generates for
 * the database, written by hand): creates, drops and validates the ScriptModel table (version 1)
 * and runs the database's callbacks.
 */
public final class DatabaseCallback extends RoomOpenHelper.Delegate {
    public final ScriptDatabase_Impl database;

    public DatabaseCallback(ScriptDatabase_Impl database) {
        // Room's open helper compares this schema version with the version stored in the file to
        // choose between creating, migrating or just opening.
        super(1);
        this.database = database;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // Column names, types and nullability here must match the map in onValidateSchema. For
        // example, created_at is NOT NULL here and notNull=true there; if the two disagree,
        // validation fails on every open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ScriptModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` INTEGER NOT NULL, `scriptTittle` TEXT, `scriptText` TEXT, `isFavourite` INTEGER NOT NULL, `scriptVideoPath` TEXT, `scriptVideoDuration` INTEGER NOT NULL, `scriptColorCode` INTEGER NOT NULL, `scriptSharePath` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room compares this stored identity hash at open time, so it has to change together with
        // the schema above.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aa398190c820f2d876ae252fc790c793')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ScriptModel`");
        // Only the list read here is null-checked. The size and each item are fetched again
        // through separate accessors on database.
        List callbacks = ScriptDatabase_Impl.getDropCallbacks(database);
        if (callbacks != null) {
            int size = ScriptDatabase_Impl.getDropCallbacksForSize(database).size();
            // Callbacks run in list order, only after the table is already gone.
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) ScriptDatabase_Impl.getDropCallbacksForItem(database).get(i)).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        // Only the creation callbacks run here; the tables themselves are created by
        // createAllTables.
        List callbacks = ScriptDatabase_Impl.getCreateCallbacks(database);
        if (callbacks != null) {
            int size = ScriptDatabase_Impl.getCreateCallbacksForSize(database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) ScriptDatabase_Impl.getCreateCallbacksForItem(database).get(i)).onCreate(db);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // Order matters: the database is attached and invalidation tracking started before the
        // loop below, so open callbacks see a ready database.
        ScriptDatabase_Impl.setDatabase(database, db);
        ScriptDatabase_Impl.initInvalidationTracker(database, db);
        List callbacks = ScriptDatabase_Impl.getOpenCallbacks(database);
        if (callbacks != null) {
            int size = ScriptDatabase_Impl.getOpenCallbacksForSize(database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) ScriptDatabase_Impl.getOpenCallbacksForItem(database).get(i)).onOpen(db);
            }
        }
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Drops FTS synchronisation triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> columns = new HashMap<>(9);
        // Arguments: name, type, notNull, primary-key position (1 only for id, 0 for non-key
        // columns), no default value, and origin.
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("scriptTittle", new TableInfo.Column("scriptTittle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("scriptText", new TableInfo.Column("scriptText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("isFavourite", new TableInfo.Column("isFavourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("scriptVideoPath", new TableInfo.Column("scriptVideoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("scriptVideoDuration", new TableInfo.Column("scriptVideoDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("scriptColorCode", new TableInfo.Column("scriptColorCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("scriptSharePath", new TableInfo.Column("scriptSharePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        TableInfo expected = new TableInfo("ScriptModel", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        TableInfo existing = TableInfo.read(db, "ScriptModel");
        // Compares against what TableInfo.read finds in the real table. A mismatch does not throw
        // here; it returns an invalid result whose message carries both the expected and the found
        // description.
        if (!expected.equals(existing)) {
            return new RoomOpenHelper.ValidationResult(false, "ScriptModel(app.data.model.PreferenceRecord).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
