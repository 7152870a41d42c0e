package app.script.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import app.data.model.PreferenceRecord;
import com.tools.prompter.database.ScriptDatabase;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The script table through the tree's Room database and DAO, as the dashboard reads it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScriptStorageTest {

    private static <T> T latest(LiveData<T> data) {
        Object[] seen = new Object[1];
        data.observeForever(value -> seen[0] = value);
        ShadowLooper.idleMainLooper();
        @SuppressWarnings("unchecked") T value = (T) seen[0];
        return value;
    }

    private static ScriptDatabase open() {
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), ScriptDatabase.class, "script_db")
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).build();
    }

    @Test
    public void scriptsAreStoredFoundUpdatedAndDeletedAcrossReopening() {
        ScriptDatabase db = open();
        PreferenceRecord script = new PreferenceRecord();
        script.size = 1234L;            // created_at
        script.name = "Intro";          // title
        script.path = "Hello there";    // text
        db.getHolder().insert(script);

        PreferenceRecord stored = latest(db.getHolder().findByCreatedAt(1234L));
        assertEquals("Intro", stored.name);
        assertEquals("Hello there", stored.path);
        assertTrue("an id is assigned", stored.type > 0);

        stored.name = "Renamed";
        stored.label = "/videos/intro.mp4";
        db.getHolder().update(stored);
        db.close();

        db = open();
        List<PreferenceRecord> all = latest(db.getHolder().getAllScripts());
        assertEquals(1, all.size());
        assertEquals("Renamed", all.get(0).name);
        assertEquals("/videos/intro.mp4", all.get(0).label);

        db.getHolder().delete(all.get(0));
        assertEquals(0, latest(db.getHolder().getAllScripts()).size());
        assertNull(latest(db.getHolder().findByCreatedAt(1234L)));
        db.close();
    }
}
