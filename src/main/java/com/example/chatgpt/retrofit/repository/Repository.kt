/*
 * Fetches remote data through ApiClient and reads saved chat history, handing each result to a
 * private MutableLiveData and, where given, to a caller's callback. Each network method builds a
 * Retrofit Call from ApiClient.apiService and passes it to ApiClient.enqueue with an
 * OnNetworkListener, whose onSuccess casts the response to the expected type. LiveData values are
 * set with postValue, so observers get them later on the main thread, while callbacks run directly
 * inside the listener. The getters expose these holders only as LiveData<Any>, so observers must
 * cast. History is read synchronously from the default SharedPreferences, not from the network.
 */
package com.example.chatgpt.retrofit.repository

import network.ApiClient
import config.AppConfig
import android.content.Context
import android.preference.PreferenceManager
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.chatgpt.pref.HistoryDataType
import com.example.chatgpt.retrofit.interfaces.OnNetworkListener
import com.example.chatgpt.retrofit.request.ChatGptRequest
import com.example.chatgpt.retrofit.request.QuestionRequest
import com.example.chatgpt.retrofit.responce.allmailurls.DomainUrls
import com.example.chatgpt.retrofit.responce.categoryApi.CategoryResponce
import com.example.chatgpt.retrofit.responce.chatgpt.ChatGPTResponce
import com.example.chatgpt.retrofit.responce.interestApi.InterestResponce
import com.example.chatgpt.retrofit.responce.question.QuestionResponce
import com.google.gson.Gson
import model.HistoryQuestion
import java.util.ArrayList
import java.util.HashMap

class Repository {

    /**
     * Each holder is written by exactly one method below and read through its matching getter.
     */
    private val interestMutableLiveData = MutableLiveData<Any>()
    private val catMutableLiveData = MutableLiveData<Any>()
    private val questionMutableLiveData = MutableLiveData<Any>()
    private val chatGptMutableLiveData = MutableLiveData<Any>()
    private val chatHistoryMutableLiveData = MutableLiveData<Any>()

    /**
     * The domain list reaches only callbacks and is stored in no LiveData; onError does nothing,
     * so on failure callbacks is never called. Because of the !!, a null ApiClient.apiService
     * throws a NullPointerException before any request is made.
     */
    suspend fun getAllMailUrls(context: Context, callbacks: (DomainUrls) -> Unit) {
        ApiClient.apiService?.getDomainUrls()!!.let {
            ApiClient.enqueue(
                context, it,

                object : OnNetworkListener {
                    override fun onSuccess(httpCode: Int, response: Any?) {
                        callbacks.invoke(response as DomainUrls)
                    }

                    override fun onError(httpCode: Int, error: Any?) {
                    }
                },
            )
        }

    }

    /**
     * The response goes to catMutableLiveData first and then to callbacks, if given; errors are
     * only logged.
     */
    suspend fun getCategoryData(context: Context, callbacks: ((CategoryResponce) -> Unit)? = null) {

        // AppConfig.APP_IDS is sent as the app_id query parameter.
        ApiClient.apiService?.getCategoryData(AppConfig.APP_IDS)!!.let {
            ApiClient.enqueue(
                context, it,

                object : OnNetworkListener {
                    override fun onSuccess(httpCode: Int, response: Any?) {
                        Log.d("Repository", "onSuccess A14 : " )
                        (response as CategoryResponce).let {
                            Log.d("Repository", "onSuccess A14 : $it")
                            catMutableLiveData.postValue(it)
                            callbacks?.invoke(it)

                        }
                    }

                    override fun onError(httpCode: Int, error: Any?) {
                        Log.d("Repository", "onError A14 : " + "000000")

                    }
                },
            )
        }

    }

    /**
     * Observers receive the CategoryResponce posted by getCategoryData, typed as Any.
     */
    fun getCategoryResponce(): LiveData<Any> {
        return catMutableLiveData
    }

    /**
     * Observers receive the ChatGPTResponce posted by postChatGPTApi on success.
     */
    fun getChatGPTResponce(): LiveData<Any> {
        return chatGptMutableLiveData
    }

    /**
     * Runs synchronously on the calling thread. It parses the JSON list stored under
     * "history_data" and keeps the titles of this app's entries. Example: three saved entries, two
     * of them with appId equal to AppConfig.APP_IDS, give a map with one key, the current time in
     * milliseconds as text, mapped to a list of those two titles.
     */
    fun getChatHistoryData(context: Context, callbacks: ((HashMap<Any, Any>) -> Unit)? = null) {


        val prefs = PreferenceManager.getDefaultSharedPreferences(context)

        val gson = Gson()



        // When nothing is saved, historyJson is null and Gson returns null, so the list is handled
        // as empty.
        val historyJson = prefs.getString("history_data", null)
        // HistoryDataType supplies the full generic type, so Gson builds HistoryQuestion elements
        // instead of plain maps.
        val historyQuestionList: ArrayList<HistoryQuestion>? =
            gson.fromJson(historyJson, HistoryDataType().type)

        println(
            "m galler final list is here image asdf " + historyQuestionList?.size
        )

        val historyHashMap =
            HashMap<Any, Any>()

        // Taken once, so the whole call uses a single key.
        val loadTime: String = System.currentTimeMillis().toString()

        val titles = ArrayList<Any>()
        val questionAllDataList = ArrayList<Any>()
        // Titles are collected only from entries whose appId equals AppConfig.APP_IDS and handed on
        // in historyHashMap under the time of this load. Empty or missing history leaves the map
        // empty.
        if (historyQuestionList != null && historyQuestionList.size > 0) {
            for (i in 0 until historyQuestionList.size) {
                if ((AppConfig.APP_IDS == historyQuestionList.get(i).appId)) {
                    val title: String = historyQuestionList.get(i).title.toString()

                    titles.add(title)
                }
            }
        }
        if (titles.isNotEmpty()) historyHashMap[loadTime] = titles

        System.out.println(
            "here is the final size  " + questionAllDataList.size
        )
        System.out.println(
            "here is the final size  " + titles.size
        )

        // The callback gets the same map instance that is then posted to
        // chatHistoryMutableLiveData, so any change the callback makes is seen by observers too.
        if (callbacks != null) {
            callbacks.invoke(historyHashMap)
        }

        // Posted even when the map is empty, so observers hear of every load.
        chatHistoryMutableLiveData.postValue(historyHashMap)
    }

    /**
     * Observers receive the map built by getChatHistoryData, typed as Any.
     */
    fun getChatHistoryLiveData(): LiveData<Any> {
        return chatHistoryMutableLiveData
    }

    /**
     * Takes no callback. The InterestResponce reaches only observers of getInterestResponce, and
     * errors are dropped.
     */
    suspend fun getInterestData(context: Context) {

        ApiClient.apiService?.getInterestData(AppConfig.APP_IDS)!!.let {
            ApiClient.enqueue(
                context, it,

                object : OnNetworkListener {
                    override fun onSuccess(httpCode: Int, response: Any?) {
                        (response as InterestResponce).let {
                            interestMutableLiveData.postValue(it)
                        }
                    }

                    override fun onError(httpCode: Int, error: Any?) {
                    }
                },
            )
        }

    }

    /**
     * Observers receive the InterestResponce posted by getInterestData.
     */
    fun getInterestResponce(): LiveData<Any> {
        return interestMutableLiveData
    }


    /**
     * Filled by postQuestionApi on success.
     */
    fun getQuestionResponce(): LiveData<Any> {
        return questionMutableLiveData
    }


    /**
     * Both callbacks are optional; when neither is given, the result can be seen only through
     * getChatGPTResponce.
     */
    suspend fun postChatGPTApi(
        gptRequest: ChatGptRequest,
        context: Context,
        // Called with the HTTP code (-1 when no answer came) and the parsed error, if any.
        errorCall: ((Int, Any?) -> Unit)? = null,
        responseCall: ((ChatGPTResponce) -> Unit)? = null
    ) {

        // As in the other network methods, a null apiService throws here before anything is sent.
        ApiClient.apiService?.postGPTApi(gptRequest)!!.let {
            ApiClient.enqueue(
                context, it,

                object : OnNetworkListener {
                    override fun onSuccess(httpCode: Int, response: Any?) {
                        (response as ChatGPTResponce).let {
                            // A success reaches both chatGptMutableLiveData and responseCall, in that
                            // order.
                            chatGptMutableLiveData.postValue(it)
                            responseCall?.invoke(it)
                        }
                    }

                    // On failure neither the LiveData nor responseCall fires; errorCall does.
                    override fun onError(httpCode: Int, error: Any?) {
                        errorCall?.invoke(httpCode, error)
                    }
                },
            )
        }

    }

    /**
     * Follows the same pattern as postChatGPTApi, but for the "fetchques" call and
     * questionMutableLiveData. Without callbacks, the response can be seen only through
     * getQuestionResponce.
     */
    suspend fun postQuestionApi(
        questionRequest: QuestionRequest, context: Context,
        // Called with the HTTP code (-1 when no answer came) and the parsed error, if any.
        errorCall: ((Int, Any?) -> Unit)? = null,
        callbacks: ((QuestionResponce) -> Unit)? = null
    ) {
        ApiClient.apiService?.postQuestionApi(questionRequest)!!.let {
            ApiClient.enqueue(
                context, it,

                object : OnNetworkListener {
                    override fun onSuccess(httpCode: Int, response: Any?) {
                        (response as QuestionResponce).let {
                            // questionMutableLiveData is updated before callbacks runs, if
                            // callbacks was given. Errors below reach errorCall.
                            questionMutableLiveData.postValue(it)
                            if (callbacks != null) {
                                callbacks.invoke(it)
                            }
                        }
                    }

                    override fun onError(httpCode: Int, error: Any?) {
                        errorCall?.invoke(httpCode, error)
                    }
                })
        }


    }
}
