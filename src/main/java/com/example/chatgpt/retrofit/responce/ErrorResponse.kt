/*
 * Carries a status and message; the annotations pin their Gson JSON key names.
 */
package com.example.chatgpt.retrofit.responce

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("status")
    var status: String,
    @SerializedName("message")
    var message: String

)
