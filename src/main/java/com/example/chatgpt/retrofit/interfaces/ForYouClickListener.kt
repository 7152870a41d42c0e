/*
 * Reports a clicked item with its type, two question strings and position.
 */
package com.example.chatgpt.retrofit.interfaces

public interface ForYouClickListener {
    fun onForYouItemClicked(
        type: String,
        mainQues: String,
        clienQues: String,
        itemPos: Int
    )

}
