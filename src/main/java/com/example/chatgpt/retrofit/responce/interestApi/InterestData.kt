/*
 * Splits interests into two lists: Appinterest items and Otherinterest items.
 */
package com.example.chatgpt.retrofit.responce.interestApi

import java.util.ArrayList

data class InterestData(
    val appinterest: ArrayList<Appinterest>,
    val notappinterest: ArrayList<Otherinterest>
)
