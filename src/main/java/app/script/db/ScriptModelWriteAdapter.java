package app.script.db;

import androidx.room.n_2;
import androidx.room.v_2;

import app.data.model.PreferenceRecord;

import k1.g_2;

public final class ScriptModelWriteAdapter extends v_2 {
    // 0 selects the delete statement, any other value the update statement
    public final int kind;

    public ScriptModelWriteAdapter(n_2 database, int i) {
        this.kind = i;
        super(database);
    }

    @Override
    public final String createQuery() {
        // Placeholder order in the UPDATE must match the bind indices below, so adding a column
        // means renumbering both.
        if (this.kind != 0) {
            // With OR ABORT, a constraint violation fails this statement instead of replacing or
            // ignoring the row.
            return "UPDATE OR ABORT `ScriptModel` SET `id` = ?,`created_at` = ?,`scriptTittle` = ?,`scriptText` = ?,`isFavourite` = ?,`scriptVideoPath` = ?,`scriptVideoDuration` = ?,`scriptColorCode` = ?,`scriptSharePath` = ? WHERE `id` = ?";
        }
        return "DELETE FROM `ScriptModel` WHERE `id` = ?";
    }

    @Override // androidx.room.v_2
    public final void bind(g_2 statement, Object obj) {
        switch (this.kind) {
            case 0:
                // The delete binds only the key, at index 1.
                statement.c(1, ((PreferenceRecord) obj).id);
                return;
            default:
                PreferenceRecord preferenceRecord = (PreferenceRecord) obj;
                statement.c(1, preferenceRecord.id);
                statement.c(2, preferenceRecord.created_at);
                String str = preferenceRecord.scriptTittle;
                // Null strings are bound as SQL NULL and never passed to the string binder.
                if (str == null) {
                    statement.w(3);
                } else {
                    statement.b(3, str);
                }
                String str2 = preferenceRecord.scriptText;
                if (str2 == null) {
                    statement.w(4);
                } else {
                    statement.b(4, str2);
                }
                // The boolean is stored as 1 or 0.
                statement.c(5, preferenceRecord.isFavourite ? 1 : 0);
                String str3 = preferenceRecord.scriptVideoPath;
                if (str3 == null) {
                    statement.w(6);
                } else {
                    statement.b(6, str3);
                }
                statement.c(7, preferenceRecord.scriptVideoDuration);
                statement.c(8, preferenceRecord.scriptColorCode);
                String str4 = preferenceRecord.scriptSharePath;
                if (str4 == null) {
                    statement.w(9);
                } else {
                    statement.b(9, str4);
                }
                // Index 10 fills the WHERE clause with the same id as index 1, so the row is
                // matched by its own id.
                statement.c(10, preferenceRecord.id);
                return;
        }
    }
}
