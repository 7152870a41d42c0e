package config

/**
 * App-wide settings of the chat backend client. APP_IDS is the app id sent with every request;
 * it is read from the system property "chatgpt.app_id" and can be set before the first call.
 */
object AppConfig {
    @JvmField
    var APP_IDS: String = System.getProperty("chatgpt.app_id", "")

    @JvmStatic
    fun instance(): AppConfig = this
}
