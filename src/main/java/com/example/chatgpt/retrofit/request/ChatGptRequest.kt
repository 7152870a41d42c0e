/*
 * Holds an app identifier and a query string as one immutable value.
 */
package com.example.chatgpt.retrofit.request

data class ChatGptRequest(
    val app_id: String,
    val query: String
)
