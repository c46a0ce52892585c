/*
 * Signs each outgoing request with HMAC-SHA256 when a client registration key is stored, adding
 * Date and Authentication headers; requests without a key pass through unchanged.
 */
package app.network

import android.util.Base64
import app.prefs.PreferenceStore
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.URI
import java.nio.charset.Charset
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Locale
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * OkHttp3 Interceptor which inserts HMAC Authentication header.
 */
class HmacAuthInterceptor(private val sharedPreferences: PreferenceStore) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()
    
        // Request customization: add request headers
        val requestBuilder: Request.Builder = original.newBuilder()
        // An empty key skips signing entirely; the registration id falls back to 0 when it is
        // absent.
        if (sharedPreferences.getRegKeyClient().length > 0) {
            val regId: Long = sharedPreferences.store.getLong("regIdClient", 0L)
            val regKey: String = sharedPreferences.getRegKeyClient()
            val method: String = original.method() ?: ""
            val uri: URI = original.url().uri()
            val path: String = uri.path
            // The stored key is Base64 text and is decoded to raw bytes before it is used as the
            // HMAC key.
            val decoded: ByteArray = Base64.decode(regKey, Base64.DEFAULT)
            val sha256_HMAC: Mac = Mac.getInstance("HmacSHA256")
            val secretKey: SecretKey = SecretKeySpec(decoded, "HmacSHA256")
            sha256_HMAC.init(secretKey)
            val timestamp: Long = System.currentTimeMillis()
            // The same formatted string is both signed and sent as the Date header, so the two
            // must match exactly; Locale.ENGLISH keeps day and month names fixed.
            val time: String = SimpleDateFormat("E, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH).format(timestamp)
            val nonce: Long = Math.abs(SecureRandom().nextLong())
            // The signed input is a plain concatenation with no separators, e.g. GET, /points,
            // time T and nonce 42 give "GET/pointsT42".
            val rawData: String = method + path + time + nonce
            val bytes: ByteArray = rawData.toByteArray(Charset.forName("UTF-8"))
            val sign: ByteArray = sha256_HMAC.doFinal(bytes)
            val signature: String = Base64.encodeToString(sign, Base64.NO_WRAP)
            // The header value has the form "hmac <regId>:<nonce>:<signature>", e.g. "hmac
            // 7:42:<base64>".
            val authenticationString: String = String.format("hmac %s:%s:%s", regId.toString(), nonce, signature)
            requestBuilder.header("Date", time)
            requestBuilder.header("Authentication", authenticationString)
        }
        return chain.proceed(requestBuilder.build())
    }
}
