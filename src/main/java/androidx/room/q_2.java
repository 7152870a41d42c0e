// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a bindable Room query, backed by androidx.room.RoomSQLiteQuery.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class q_2 implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    private q_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    /** A pooled query with argCount arguments (RoomSQLiteQuery.acquire). */
    public static q_2 a(int argCount, String sql) {
        return new q_2(RoomSQLiteQuery.acquire(sql, argCount));
    }

    /** Binds null at index. */
    public void w(int index) {
        query.bindNull(index);
    }

    /** Binds a string at index. */
    public void b(int index, String value) {
        query.bindString(index, value);
    }

    public void release() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
