/*
 * Callback that ApiClient.enqueue uses to hand back a response or an error with its HTTP code.
 */
package com.example.chatgpt.retrofit.interfaces

interface OnNetworkListener {

    fun onSuccess(httpCode: Int, response: Any?)
    fun onError(httpCode: Int, error: Any?)

}
