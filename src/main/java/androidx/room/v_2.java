// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a shared Room statement (androidx.room.SharedSQLiteStatement) handing out k1.g_2.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class v_2 extends SharedSQLiteStatement {
    public v_2(RoomDatabase database) {
        super(database);
    }

    @Override
    public k1.g_2 acquire() {
        return new k1.g_2(super.acquire());
    }

    public void release(k1.g_2 statement) {
        super.release(statement.delegate);
    }

    @Override
    public void release(SupportSQLiteStatement statement) {
        super.release(statement instanceof k1.g_2 ? ((k1.g_2) statement).delegate : statement);
    }
}
