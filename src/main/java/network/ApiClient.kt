package network

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.ads.ComponentHolder
import com.example.chatgpt.retrofit.interfaces.ApiService
import com.example.chatgpt.retrofit.interfaces.OnNetworkListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit ApiService (Gson bodies) and queues its calls. The base address is a
 * setting: the system property "chatgpt.base_url", or baseUrl set before the first call (it must
 * end with '/').
 */
object ApiClient {
    @JvmStatic
    var baseUrl: String = System.getProperty("chatgpt.base_url", "http://localhost/")
        set(value) {
            field = value
            service = null
        }

    private var service: ApiService? = null

    @JvmStatic
    val apiService: ApiService?
        @Synchronized get() {
            if (service == null) {
                service = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Callbacks run on the main thread, as Retrofit does on Android.
                    .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                    .build()
                    .create(ApiService::class.java)
            }
            return service
        }

    /**
     * Queues the call. Its outcome reaches the listener through ComponentHolder's network
     * callback: onSuccess with the parsed body, onError with the parsed ErrorResponse (or the
     * failure message and code -1).
     */
    @JvmStatic
    fun enqueue(context: Context, call: Call<*>, listener: OnNetworkListener) {
        @Suppress("UNCHECKED_CAST")
        (call as Call<Any?>).enqueue(ComponentHolder(listener, context) as Callback<Any?>)
    }
}
