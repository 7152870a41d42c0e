/*
 * Holds 26 mutable text fields, each with a default web address, in 13 pairs: one field per mail
 * service for its inbox or sign-in page, and a "compose"-prefixed twin for starting a new message.
 * Only the gmail, outlook and yahoo compose fields have defaults that differ from their plain
 * twins; the other ten pairs default to identical strings. Because every constructor parameter has
 * a default, the class can be built with no arguments and every field then holds its built-in
 * address, while named arguments or copy can override a subset.
 */
package com.example.chatgpt.retrofit.responce.allmailurls

/**
 * Being a data class, equals, hashCode, toString and copy cover all 26 properties, so two
 * instances are equal only when every address matches. Every property is var, so reassigning one
 * after the object sits in a hashed set or map key changes its hash and can make it unfindable
 * there. Defaults are separate literals per field, so editing one address, such as
 * exchangeLoginUrl, leaves microsoftLoginUrl and composeExchangeLoginUrl unchanged even though all
 * three start out the same.
 */
data class Data(
    var gmailLoginUrl: String = "https://mail.google.com/mail/u/0/#inbox",
    var outlookLoginUrl: String = "https://outlook.live.com/mail/0/",
    var yahooLoginUrl: String = "https://in.mail.yahoo.com/d/folders/1",
    var exchangeLoginUrl: String = "https://www.office.com/?auth=1",
    var icloudLoginUrl: String = "https://www.icloud.com/?id=",
    var microsoftLoginUrl: String = "https://www.office.com/?auth=1",
    var aoiMailLoginUrl: String = "https://login.aol.com/?src=mail&client_id=dj0yJmk9VlN3cDhpNm1Id0szJmQ9WVdrOVdtRm1aMVU1Tm1zbWNHbzlNQS0tJnM9Y29uc3VtZXJzZWNyZXQmeD1mYQ--&crumb=sGJ7YQqkI1w&lang=en-GB&redirect_uri=https%3A%2F%2Foidc.mail.aol.com%2Fcallback&pspid=1197806870&activity=header-signin&done=https%3A%2F%2Fapi.login.aol.com%2Foauth2%2Fauthorize%3Factivity%3Dheader-signin%26client_id%3Ddj0yJmk9VlN3cDhpNm1Id0szJmQ9WVdrOVdtRm1aMVU1Tm1zbWNHbzlNQS0tJnM9Y29uc3VtZXJzZWNyZXQmeD1mYQ--%26language%3Den-GB%26nonce%3DD6Tt3swYr1WuvlV19k6ucghhBbXcw23e%26pspid%3D1197806870%26redirect_uri%3Dhttps%253A%252F%252Foidc.mail.aol.com%252Fcallback%26response_type%3Dcode%26scope%3Dmail-r%2Bycal-w%2Bopenid%2Bopenid2%2Bmail-w%2Bmail-x%2Bsdps-r%2Bmsgr-w%26src%3Dmail%26state%3DeyJhbGciOiJSUzI1NiIsImtpZCI6IjZmZjk0Y2RhZDExZTdjM2FjMDhkYzllYzNjNDQ4NDRiODdlMzY0ZjcifQ.eyJyZWRpcmVjdFVyaSI6Imh0dHBzOi8vbWFpbC5hb2wuY29tL2QifQ.JMX40ZssLtCMlaqAOZYFU6Tz6rggXd8IYA-lVO2jkmWcFPGEJ3tTkOj7qGkKjtTLXofPUFFQ6Uzih1pYCkh_fgS1zD8X5Ge3c0oSKTchP4AdNmsEetEyDMoUijvOWJVVbDe0byUHYQzCmE7F-o2187M5fpzxgGEV6U-7Xm4ywaA",
    var mailLoginUrl: String = "https://www.mail.com/premiumlogin/",
    var zohoLoginUrl: String = "https://accounts.zoho.in/signin?servicename=ZohoHome&signupurl=https://www.zoho.com/signup.html",
    var protonLoginUrl: String = "https://account.proton.me/login",
    var champLoginUrl: String = "https://login.mailchimp.com/",
    var yandexLoginUrl: String = "https://passport.yandex.com/auth?retpath=%2F%2Fyandex.com%2Fsupport%2Fmail%2Fauth.html",
    var gmxLoginUrl: String = "https://www.gmx.com/",
    var composeGmailLoginUrl: String = "https://mail.google.com/mail/mu/mp/34/#co",
    var composeOutlookLoginUrl: String = "https://outlook.live.com/mail/0/compose",
    var composeYahooLoginUrl: String = "http://compose.mail.yahoo.com/?body=",
    var composeExchangeLoginUrl: String = "https://www.office.com/?auth=1",
    var composeIcloudLoginUrl: String = "https://www.icloud.com/?id=",
    var composeMicrosoftLoginUrl: String = "https://www.office.com/?auth=1",
    var composeAoiMailLoginUrl: String = "https://login.aol.com/?src=mail&client_id=dj0yJmk9VlN3cDhpNm1Id0szJmQ9WVdrOVdtRm1aMVU1Tm1zbWNHbzlNQS0tJnM9Y29uc3VtZXJzZWNyZXQmeD1mYQ--&crumb=sGJ7YQqkI1w&lang=en-GB&redirect_uri=https%3A%2F%2Foidc.mail.aol.com%2Fcallback&pspid=1197806870&activity=header-signin&done=https%3A%2F%2Fapi.login.aol.com%2Foauth2%2Fauthorize%3Factivity%3Dheader-signin%26client_id%3Ddj0yJmk9VlN3cDhpNm1Id0szJmQ9WVdrOVdtRm1aMVU1Tm1zbWNHbzlNQS0tJnM9Y29uc3VtZXJzZWNyZXQmeD1mYQ--%26language%3Den-GB%26nonce%3DD6Tt3swYr1WuvlV19k6ucghhBbXcw23e%26pspid%3D1197806870%26redirect_uri%3Dhttps%253A%252F%252Foidc.mail.aol.com%252Fcallback%26response_type%3Dcode%26scope%3Dmail-r%2Bycal-w%2Bopenid%2Bopenid2%2Bmail-w%2Bmail-x%2Bsdps-r%2Bmsgr-w%26src%3Dmail%26state%3DeyJhbGciOiJSUzI1NiIsImtpZCI6IjZmZjk0Y2RhZDExZTdjM2FjMDhkYzllYzNjNDQ4NDRiODdlMzY0ZjcifQ.eyJyZWRpcmVjdFVyaSI6Imh0dHBzOi8vbWFpbC5hb2wuY29tL2QifQ.JMX40ZssLtCMlaqAOZYFU6Tz6rggXd8IYA-lVO2jkmWcFPGEJ3tTkOj7qGkKjtTLXofPUFFQ6Uzih1pYCkh_fgS1zD8X5Ge3c0oSKTchP4AdNmsEetEyDMoUijvOWJVVbDe0byUHYQzCmE7F-o2187M5fpzxgGEV6U-7Xm4ywaA",
    var composeMailLoginUrl: String = "https://www.mail.com/premiumlogin/",
    var composeZohoLoginUrl: String = "https://accounts.zoho.in/signin?servicename=ZohoHome&signupurl=https://www.zoho.com/signup.html",
    var composeProtonLoginUrl: String = "https://account.proton.me/login",
    var composeChampLoginUrl: String = "https://login.mailchimp.com/",
    var composeYandexLoginUrl: String = "https://passport.yandex.com/auth?retpath=%2F%2Fyandex.com%2Fsupport%2Fmail%2Fauth.html",
    var composeGmxLoginUrl: String = "https://www.gmx.com/"
)
