package model

import java.io.Serializable

/**
 * One saved chat-history entry (stored as JSON under "history_data"): the app id it was asked
 * for and its title.
 */
data class HistoryQuestion(
    val appId: String?,
    val title: String?
) : Serializable
