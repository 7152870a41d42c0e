/*
 * Bundles a list of CategoryData entries with message and status strings.
 */
package com.example.chatgpt.retrofit.responce.categoryApi

data class CategoryResponce(
    val `data`: List<CategoryData>,
    val message: String,
    val status: String
)
