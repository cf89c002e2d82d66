package app.invitation

import android.net.Uri
import app.webbrowser.di.WebRequest
import java.net.URLEncoder

/**
 * Only values are URL-encoded, keys are not: {q="a b"} yields "q=a+b".
 */
fun request(uri: Uri, params: Map<String, String>) = WebRequest.PostRequest(
    url = uri.toString(),
    params = params.asSequence()
        .map { "${it.key}=${URLEncoder.encode(it.value, Charsets.UTF_8.name())}" }
        .joinToString("&"))
