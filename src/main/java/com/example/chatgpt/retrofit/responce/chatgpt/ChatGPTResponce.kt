/*
 * Holds an answer string alongside a message and a status string.
 */
package com.example.chatgpt.retrofit.responce.chatgpt

data class ChatGPTResponce(
    val answer: String,
    val message: String,
    val status: String
)
