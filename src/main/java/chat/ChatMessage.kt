package chat

import java.io.Serializable

/**
 * One bubble of the AI chat: the text and whether the user (true) or the assistant (false) wrote
 * it. Serializable so a list of them can travel in a Bundle ("ar_script_data").
 */
class ChatMessage(@JvmField var text: String?, @JvmField var isUser: Boolean) : Serializable
