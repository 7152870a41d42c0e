package sqlframework

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** An open helper that hands out its writable database wrapped for a transaction. */
interface OpenHelperImpl : SupportSQLiteOpenHelper {
    fun openDatabase(): Transaction = Transaction(writableDatabase)

    class Transaction(val db: SupportSQLiteDatabase) {
        fun beginTransaction() = db.beginTransaction()
        fun markSuccessful() = db.setTransactionSuccessful()
        fun endTransaction() = db.endTransaction()
    }
}
