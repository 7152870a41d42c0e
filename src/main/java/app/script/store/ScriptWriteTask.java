/*
 * Writes one PreferenceRecord to the script database on whatever thread runs this task, with the
 * mode fixed at construction. Mode 0 inserts through the holder's insertAdapter, mode 1 runs
 * writeAdapter's statement, and any other mode runs updateAdapter's statement. Each branch gets
 * the database from the owner, returns without writing if the database or its holder is null, and
 * wraps the write in a Room transaction. Exceptions inside a branch are printed rather than
 * thrown, so the caller never learns that a write failed.
 */
package app.script.store;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.core.MultiHandler;
import app.data.model.PreferenceRecord;
import kotlin.jvm.internal.Intrinsics;
import app.script.db.ScriptDatabaseHolder;
import app.script.db.ScriptModelWriteAdapter;

import com.tools.prompter.database.ScriptDatabase;

public final class ScriptWriteTask implements Runnable {
    /**
     * Any value other than 0 or 1 selects the update path, so no mode is rejected.
     */
    public final int mode;
    public final MultiHandler owner;
    public final PreferenceRecord script;

    public ScriptWriteTask(MultiHandler repository, PreferenceRecord script, int mode) {
        this.mode = mode;
        this.owner = repository;
        this.script = script;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                PreferenceRecord script = this.script;
                MultiHandler repository = this.owner;
                // This check sits outside the try, so a null owner throws NullPointerException out
                // of run instead of being printed.
                Intrinsics.checkNotNullParameter(repository, "this$0");
                try {
                    // If the owner's target is not a ScriptDatabase, the cast throws
                    // ClassCastException, which the catch below prints.
                    ScriptDatabase database = (ScriptDatabase) repository.getTarget();
                    if (database != null) {
                        ScriptDatabaseHolder dao = database.getHolder();
                        if (dao != null) {
                            RoomDatabase roomDatabase = dao.database;
                            // Room throws here if the thread is inside a suspending transaction;
                            // that is caught and printed like any other failure.
                            roomDatabase.assertNotSuspendingTransaction();
                            roomDatabase.beginTransaction();
                            try {
                                dao.insertAdapter.insert(script);
                                // Success is marked only after the insert returns; if the insert
                                // throws, this is skipped and endTransaction rolls the write back.
                                roomDatabase.setTransactionSuccessful();
                            } finally {
                                roomDatabase.endTransaction();
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                PreferenceRecord script2 = this.script;
                MultiHandler repository2 = this.owner;
                Intrinsics.checkNotNullParameter(repository2, "this$0");
                try {
                    ScriptDatabase database2 = (ScriptDatabase) repository2.getTarget();
                    if (database2 == null) {
                        return;
                    }
                    ScriptDatabaseHolder dao2 = database2.getHolder();
                    if (dao2 != null) {
                        RoomDatabase roomDatabase2 = dao2.database;
                        roomDatabase2.assertNotSuspendingTransaction();
                        roomDatabase2.beginTransaction();
                        try {
                            ScriptModelWriteAdapter adapter2 = dao2.writeAdapter;
                            // The statement is released in the finally below, so it is handed back
                            // whether binding and executing succeed or throw.
                            SupportSQLiteStatement statement2 = adapter2.acquire();
                            try {
                                adapter2.bind(statement2, script2);
                                // The affected-row count is discarded, so a record that matches no
                                // row still ends in a successful transaction with no change.
                                statement2.executeUpdateDelete();
                            } finally {
                                adapter2.release(statement2);
                            }
                            roomDatabase2.setTransactionSuccessful();
                        } finally {
                            roomDatabase2.endTransaction();
                        }
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                PreferenceRecord script3 = this.script;
                MultiHandler repository3 = this.owner;
                Intrinsics.checkNotNullParameter(repository3, "this$0");
                try {
                    ScriptDatabase database3 = (ScriptDatabase) repository3.getTarget();
                    if (database3 == null) {
                        return;
                    }
                    ScriptDatabaseHolder dao3 = database3.getHolder();
                    if (dao3 != null) {
                        RoomDatabase roomDatabase3 = dao3.database;
                        roomDatabase3.assertNotSuspendingTransaction();
                        roomDatabase3.beginTransaction();
                        try {
                            // Same steps as mode 1, but with updateAdapter's statement.
                            ScriptModelWriteAdapter adapter3 = dao3.updateAdapter;
                            SupportSQLiteStatement statement3 = adapter3.acquire();
                            try {
                                adapter3.bind(statement3, script3);
                                statement3.executeUpdateDelete();
                            } finally {
                                adapter3.release(statement3);
                            }
                            roomDatabase3.setTransactionSuccessful();
                        } finally {
                            roomDatabase3.endTransaction();
                        }
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    // Only this path also prints the message with a fixed prefix to standard
                    // output; a null message becomes the text "null" after the prefix.
                    String log = Intrinsics.stringPlus("Dana ScriptRepository.updateScript ", e3.getMessage());
                    System.out.println(log);
                    e3.printStackTrace();
                    return;
                }
        }
    }
}
