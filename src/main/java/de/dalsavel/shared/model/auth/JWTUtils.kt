package de.dalsavel.shared.model.auth

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

object JWTUtils {

    /**
     * Decodes the base64 String
     */
    private fun decodeBase64(strEncoded: String): String? {
        try {
            // URL_SAFE because JWT segments use the base64url alphabet; malformed input makes
            // Base64.decode throw IllegalArgumentException, which is not caught here.
            val decodedBytes: ByteArray = Base64.decode(strEncoded, Base64.URL_SAFE)
            // JWT header and payload are JSON, which is UTF-8 encoded.
            return String(decodedBytes, charset = Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            return null
        }
    }

    /**
     * Calls the above function decodeBase64 to construct the decoded header and payload
     * @param jwtToken Given JWT token
     * @return a Pair of decoded header and payload
     */
    fun decodeJwtToken(jwtToken: String): Pair<String?, String?> {
        // A token without a dot leaves parts with one element, so parts[1] throws. Any third,
        // signature segment is ignored.
        val parts = jwtToken.split(".").toTypedArray()
        return Pair(decodeBase64(parts[0]), decodeBase64(parts[1]))
    }

    /**
     * Decodes the jwt token and returns its header
     * @param jwtToken JWT Token
     * @return JWT Token header
     */
    fun getJwtHeader(jwtToken: String): String? {
        return this.decodeJwtToken(jwtToken).first
    }

    /**
     * Decodes the jwt token and returns its body
     * @param jwtToken JWT token
     * @return JWT Token body
     */
    fun getJwtBody(jwtToken: String): String? {
        return this.decodeJwtToken(jwtToken).second
    }

}
