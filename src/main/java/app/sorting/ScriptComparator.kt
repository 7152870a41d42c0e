package app.sorting

import app.data.model.PreferenceRecord

/**
 * Orders of the dashboard's two sort headers: 15 newest first and 17 oldest first (creation time,
 * kept in createdAt); 16 by name A-Z and 18 by name Z-A (case-insensitive). Null records go last.
 */
class ScriptComparator(private val kind: Int) : Comparator<PreferenceRecord?> {
    override fun compare(first: PreferenceRecord?, second: PreferenceRecord?): Int {
        if (first == null || second == null) {
            return if (first == second) 0 else if (first == null) 1 else -1
        }
        return when (kind) {
            15 -> second.createdAt.compareTo(first.createdAt)
            17 -> first.createdAt.compareTo(second.createdAt)
            16 -> (first.scriptTitle ?: "").compareTo(second.scriptTitle ?: "", ignoreCase = true)
            else -> (second.scriptTitle ?: "").compareTo(first.scriptTitle ?: "", ignoreCase = true)
        }
    }
}
