package com.example.chatgpt.retrofit.responce.question

/**
 * Response of POST fetchques, shaped like the other responses (data, message, status). The
 * element type of data is not known from the tree, so Gson keeps the raw JSON values.
 */
data class QuestionResponce(
    val `data`: List<Any>?,
    val message: String?,
    val status: String?
)
