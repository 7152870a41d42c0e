/*
 * Pairs an app identifier with a list of category id strings.
 */
package com.example.chatgpt.retrofit.request

data class QuestionRequest(
    val app_id:String,
    val cat_id: List<String>
)
