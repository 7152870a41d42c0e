/*
 * Reports edit or plain clicks on a DynamicQuestion with its position, and the loaded list.
 */
package com.example.chatgpt.retrofit.interfaces

import model.DynamicQuestion

interface DynamicTypeClickListener {
    fun onItemEditClicked(type: DynamicQuestion, position: Int)
    fun onDynamicItemClicked(type: DynamicQuestion, position: Int)

    fun onAllItemLoaded(itemsList: List<DynamicQuestion>)
}
