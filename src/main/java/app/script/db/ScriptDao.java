package app.script.db;

import androidx.lifecycle.LiveData;

import app.data.model.PreferenceRecord;

import java.util.List;

/**
 * The data-access declarations for the ScriptModel table (one row per PreferenceRecord);
 * ScriptDatabaseHolder is their implementation, written the way Room generates it.
 */
public abstract class ScriptDao {
    public abstract void insert(PreferenceRecord script);

    public abstract void delete(PreferenceRecord script);

    public abstract void update(PreferenceRecord script);

    /** The first row whose created_at equals the given time, observed as the table changes. */
    public abstract LiveData<PreferenceRecord> findByCreatedAt(long createdAt);

    /** Every row, observed as the table changes. */
    public abstract LiveData<List<PreferenceRecord>> getAllScripts();
}
