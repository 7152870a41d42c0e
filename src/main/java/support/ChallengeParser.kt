/*
 * Builds a throwaway 401 response whose WWW-Authenticate header carries the buffer's text, so
 * OkHttp's Response.challenges() does the parsing. Each parsed challenge is appended to the
 * caller's list, which is not cleared first.
 */
package support

import bytes.DataBuffer
import http.AuthChallenge
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import java.io.EOFException

/** Parses one WWW-Authenticate / Proxy-Authenticate header value with OkHttp's public parser. */
object ChallengeParser {
    @JvmStatic
    @Throws(EOFException::class)
    fun parseChallenge(buffer: DataBuffer, result: MutableList<AuthChallenge>) {
        val response = Response.Builder()
            .request(Request.Builder().url("http://localhost/").build())
            .protocol(Protocol.HTTP_1_1)
            .code(401)
            .message("")
            .header("WWW-Authenticate", buffer.text.toString())
            .build()
        for (challenge in response.challenges()) {
            // Copying into a LinkedHashMap keeps the parameters in the order OkHttp returns them.
            val params = LinkedHashMap<String?, String?>()
            params.putAll(challenge.authParams)
            result.add(AuthChallenge(challenge.scheme, params))
        }
    }
}
