/*
 * Holds one category's fields, with id and status as integers and the rest as strings.
 */
package com.example.chatgpt.retrofit.responce.categoryApi

data class CategoryData(
    val id: Int,
    val image: String,
    val interest_id: String,
    val name: String,
    val status: Int
)
