// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a compiled SQLite statement (androidx.sqlite.db.SupportSQLiteStatement) with short binders.
package k1;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class g_2 implements SupportSQLiteStatement {
    public final SupportSQLiteStatement delegate;

    public g_2(SupportSQLiteStatement delegate) {
        this.delegate = delegate;
    }

    /** Binds null at index. */
    public void w(int index) {
        delegate.bindNull(index);
    }

    /** Binds a string at index. */
    public void b(int index, String value) {
        delegate.bindString(index, value);
    }

    /** Runs an UPDATE/DELETE and returns the rows affected. */
    public int g() {
        return delegate.executeUpdateDelete();
    }

    @Override public void execute() { delegate.execute(); }
    @Override public int executeUpdateDelete() { return delegate.executeUpdateDelete(); }
    @Override public long executeInsert() { return delegate.executeInsert(); }
    @Override public long simpleQueryForLong() { return delegate.simpleQueryForLong(); }
    @Override public String simpleQueryForString() { return delegate.simpleQueryForString(); }
    @Override public void bindNull(int index) { delegate.bindNull(index); }
    @Override public void bindLong(int index, long value) { delegate.bindLong(index, value); }
    @Override public void bindDouble(int index, double value) { delegate.bindDouble(index, value); }
    @Override public void bindString(int index, String value) { delegate.bindString(index, value); }
    @Override public void bindBlob(int index, byte[] value) { delegate.bindBlob(index, value); }
    @Override public void clearBindings() { delegate.clearBindings(); }
    @Override public void close() throws java.io.IOException { delegate.close(); }
}
