/*
 * Wraps a required Data value with optional msz and status strings, both defaulting to null.
 */
package com.example.chatgpt.retrofit.responce.allmailurls

data class DomainUrls(
    var data: Data,
    var msz: String?=null,
    var status: String?=null
)
