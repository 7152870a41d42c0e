/*
 * Lets a list report a clicked view with its position, or a selection without arguments.
 */
package com.example.chatgpt.retrofit.interfaces

import android.view.View

public interface AiItemClickListener {
    fun onItemClicked(mView: View, position: Int)

    fun onItemSelected()

}
