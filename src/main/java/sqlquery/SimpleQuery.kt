/*
 * Wraps a fixed SQL string as a SupportSQLiteQuery that reports zero arguments and binds nothing.
 */
package sqlquery

import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

/** A query with no bind arguments. */
class SimpleQuery(private val query: String) : SupportSQLiteQuery {
    override val sql: String get() = query
    override val argCount: Int get() = 0
    override fun bindTo(statement: SupportSQLiteProgram) {}
}
