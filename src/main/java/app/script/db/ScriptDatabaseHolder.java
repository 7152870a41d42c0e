/*
 * Each write runs its adapter inside its own transaction and marks it successful only after the
 * adapter returns, so an exception ends the transaction without committing. The two queries do not
 * run at once. Each becomes LiveData from the invalidation tracker, which reruns its callable
 * whenever the ScriptModel table changes while the LiveData is observed.
 */
package app.script.db;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.data.model.PreferenceRecord;

import java.util.List;

/**
 * The ScriptModel DAO implementation (what Room generates for ScriptDao, written by hand): the
 * insert adapter, the delete (writeAdapter) and update (updateAdapter) adapters, and the two
 * observed queries. ScriptWriteTask and ScriptViewModel also use the fields directly.
 */
public final class ScriptDatabaseHolder extends ScriptDao {
    public final int kind;
    public final RoomDatabase database;
    public final EntityInsertionAdapter<PreferenceRecord> insertAdapter;
    public final ScriptModelWriteAdapter writeAdapter;
    public final ScriptModelWriteAdapter updateAdapter;

    public ScriptDatabaseHolder(RoomDatabase database, int kind) {
        this.kind = kind;
        this.database = database;
        this.insertAdapter = new ScriptModelInsertAdapter(database);
        this.writeAdapter = new ScriptModelWriteAdapter(database, 0);
        this.updateAdapter = new ScriptModelWriteAdapter(database, 1);
    }

    @Override
    public final void insert(PreferenceRecord script) {
        // Room's guard that throws when this blocking call is made from inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(script);
            database.setTransactionSuccessful();
        } finally {
            // endTransaction in finally always closes the transaction; if setTransactionSuccessful
            // was not reached, the changes are rolled back.
            database.endTransaction();
        }
    }

    @Override
    public final void delete(PreferenceRecord script) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            writeAdapter.handle(script);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void update(PreferenceRecord script) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(script);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final LiveData<PreferenceRecord> findByCreatedAt(long createdAt) {
        // acquire takes a pooled query sized for one argument, and the created_at value is bound
        // before the query is wrapped in LiveData.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ScriptModel WHERE created_at =?", 1);
        query.bindLong(1, createdAt);
        // false means the callable runs without a surrounding transaction each time the table is
        // invalidated.
        return database.getInvalidationTracker().createLiveData(new String[]{"ScriptModel"}, false,
                new ScriptModelQueryCallable(this, query, 1));
    }

    @Override
    public final LiveData<List<PreferenceRecord>> getAllScripts() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ScriptModel", 0);
        // The query has no arguments, so acquire is given 0.
        return database.getInvalidationTracker().createLiveData(new String[]{"ScriptModel"}, false,
                new ScriptModelQueryCallable(this, query, 0));
    }
}
