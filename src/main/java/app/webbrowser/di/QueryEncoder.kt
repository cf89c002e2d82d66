package app.webbrowser.di

import java.net.URLEncoder

/**
 * One form field of a POST body: the key as is, the value URL-encoded in UTF-8.
 */
object QueryEncoder : (Map.Entry<String, String>) -> CharSequence {
    override fun invoke(entry: Map.Entry<String, String>): CharSequence =
        "${entry.key}=${URLEncoder.encode(entry.value, Charsets.UTF_8.name())}"
}
