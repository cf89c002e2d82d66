package app.invitation

import android.net.Uri
import app.webbrowser.di.WebRequest
import java.net.URLEncoder

/**
 * Only values are URL-encoded, keys are not: {q="a b"} yields "q=a+b".
 * The params go out as they are; QueryEncoder encodes them when the page is posted.
 */
fun request(uri: Uri, params: Map<String, String>) = WebRequest.PostRequest(
    url = uri.toString(),
    params = params)
