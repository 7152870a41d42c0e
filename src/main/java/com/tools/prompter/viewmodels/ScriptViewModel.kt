package com.tools.prompter.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.room.RoomSQLiteQuery
import com.tools.prompter.database.ScriptDatabase
import dagger.hilt.android.lifecycle.HiltViewModel
import app.script.db.ScriptModelQueryCallable
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import app.data.model.PreferenceRecord
import app.core.MultiHandler
import app.script.store.ScriptWriteTask

@HiltViewModel
class ScriptViewModel @Inject constructor(
    val scriptRepository: MultiHandler
) : ViewModel() {

    /**
     * Each call starts its own single-thread executor, shut down once its write has run, so writes
     * from separate calls are not ordered against each other. The three methods differ only in
     * the int passed to ScriptWriteTask.
     */
    fun deleteAsync(scriptModel: PreferenceRecord) {
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        executor.execute(ScriptWriteTask(scriptRepository, scriptModel, 1))
        executor.shutdown()
    }

    fun insertAsync(scriptModel: PreferenceRecord) {
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        executor.execute(ScriptWriteTask(scriptRepository, scriptModel, 0))
        executor.shutdown()
    }

    fun updateAsync(scriptModel: PreferenceRecord) {
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        executor.execute(ScriptWriteTask(scriptRepository, scriptModel, 2))
        executor.shutdown()
    }

    // Observes the scripts with the given creation time; null while the database or its DAO is missing.
    fun findByCreatedAt(timestamp: Long): LiveData<PreferenceRecord?>? {
        // The nullable cast lets a missing database fall through to null, but a database of
        // another type still throws ClassCastException.
        val scriptDatabase = scriptRepository.target as ScriptDatabase?
        if (scriptDatabase != null) {
            val scriptDao = scriptDatabase.getHolder()
            if (scriptDao != null) {
                // The query declares one argument for its single placeholder, which is bound at
                // index 1.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM ScriptModel WHERE created_at =?", 1)
                query.bindLong(1, timestamp)
                return scriptDao.database.invalidationTracker.createLiveData(
                    arrayOf("ScriptModel"),
                    ScriptModelQueryCallable(scriptDao, query, 1) as Callable<PreferenceRecord?>
                )
            }
        }
        return null
    }

    // Names the screens use for the three writes and the lookup; a null record writes nothing.
    fun insert(scriptModel: PreferenceRecord?) {
        if (scriptModel != null) insertAsync(scriptModel)
    }

    fun saveRecord(scriptModel: PreferenceRecord?) = insert(scriptModel)

    fun update(scriptModel: PreferenceRecord?) {
        if (scriptModel != null) updateAsync(scriptModel)
    }

    fun updateScript(scriptModel: PreferenceRecord?) = update(scriptModel)

    fun delete(scriptModel: PreferenceRecord?) {
        if (scriptModel != null) deleteAsync(scriptModel)
    }

    fun getScript(timestamp: Long): LiveData<PreferenceRecord?>? = findByCreatedAt(timestamp)

    fun getScriptById(timestamp: Long): LiveData<PreferenceRecord?>? = findByCreatedAt(timestamp)

    // Observes every saved script; null while the database is missing.
    fun getAllScripts(): LiveData<List<PreferenceRecord>>? {
        val scriptDatabase = scriptRepository.target as ScriptDatabase? ?: return null
        return scriptDatabase.getHolder().getAllScripts()
    }
}
