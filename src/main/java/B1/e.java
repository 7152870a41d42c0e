// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// the SystemIdInfo delete statement (androidx.room.SharedSQLiteStatement).
package B1;

import androidx.room.RoomDatabase;

public final class e extends androidx.room.v_2 {
    public final int kind;

    public e(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM SystemIdInfo where work_spec_id=?";
    }
}
