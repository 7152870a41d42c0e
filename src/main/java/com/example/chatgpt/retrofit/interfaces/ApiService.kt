/*
 * Declares the Retrofit endpoints that Repository calls; each method returns an unstarted Call
 * that Repository hands to ApiClient.enqueue. Paths without a leading slash resolve relative to
 * the base URL of the Retrofit instance. The GET endpoints send the app id as the app_id query
 * parameter. The POST endpoints send the whole request object as the body.
 */
package com.example.chatgpt.retrofit.interfaces

import com.example.chatgpt.retrofit.request.ChatGptRequest
import com.example.chatgpt.retrofit.request.QuestionRequest
import com.example.chatgpt.retrofit.responce.allmailurls.DomainUrls
import com.example.chatgpt.retrofit.responce.categoryApi.CategoryResponce
import com.example.chatgpt.retrofit.responce.chatgpt.ChatGPTResponce
import com.example.chatgpt.retrofit.responce.interestApi.InterestResponce
import com.example.chatgpt.retrofit.responce.question.QuestionResponce
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    /**
     * This path is absolute from the host root, so it keeps the configured host but not the
     * base path.
     */
    @GET("/engine/emailapi/findemaildata")
    fun getDomainUrls(): Call<DomainUrls>

    @GET("fetchcats")
    fun getCategoryData(@Query("app_id") appIds: String): Call<CategoryResponce>

    @GET("fetchinterest")
    fun getInterestData(@Query("app_id") appIds: String): Call<InterestResponce>

    @POST("fetchques")
    fun postQuestionApi(@Body questionRequest: QuestionRequest): Call<QuestionResponce>

    @POST("getans")
    fun postGPTApi(@Body gptRequest: ChatGptRequest): Call<ChatGPTResponce>


}
