/*
 * Turns WebView requests on the tada-internal scheme into font responses built from raw resources,
 * and returns null for anything else so the WebView loads it normally. Two URL forms are
 * understood: host font with the font name as the first path segment, and android_font URLs, which
 * are matched by their full text. Each match opens a new raw resource stream and wraps it in an
 * opentype response with a wildcard CORS header, so pages from any origin may load the font.
 */
package app.di

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import java.util.Collections

class FontRequestHandler(private val context: Context) {
    fun intercept(request: WebResourceRequest?): WebResourceResponse? {
        if (request == null) return null

        return when (request.url.scheme) {
            "tada-internal" -> when (request.url.host) {
                "font" -> {
                    // served as opentype
                    when (request.url.pathSegments.getOrNull(0)) {
                        "spoqa_han_sans_thin" -> R.raw.spoqa_han_sans_thin
                        "spoqa_han_sans_regular" -> R.raw.spoqa_han_sans_regular
                        "spoqa_han_sans_bold" -> R.raw.spoqa_han_sans_bold
                        "spoqa_han_sans_light" -> R.raw.spoqa_han_sans_light
                        else -> return null
                    }
                    .run { WebResourceResponse("font/opentype", "UTF-8", 200, "OK",
                            Collections.singletonMap("Access-Control-Allow-Origin", "*"),
                            context.resources.openRawResource(this)) }
                }
                // The android_font URLs below have an empty authority (tada-internal:///...), so
                // their host is empty rather than android_font.
                "", null,
                "android_font" -> {
                    // The whole URL string is compared, so any extra query, fragment or differing
                    // letter case fails every branch and returns null.
                    when (request.url.toString()) {
                        "tada-internal:///android_font/spoqa_han_sans_light.otf" -> R.raw.spoqa_han_sans_light
                        "tada-internal:///android_font/spoqa_han_sans_regular.otf" -> R.raw.spoqa_han_sans_regular
                        "tada-internal:///android_font/spoqa_han_sans_bold.otf" -> R.raw.spoqa_han_sans_bold
                        "tada-internal:///android_font/spoqa_han_sans_thin.otf" -> R.raw.spoqa_han_sans_thin
                        else -> return null
                    }
                    .run { WebResourceResponse("font/opentype", "UTF-8", 200, "OK",
                            Collections.singletonMap("Access-Control-Allow-Origin", "*"),
                            context.resources.openRawResource(this)) }
                }
                else -> return null
            }
            else -> return null
        }
    }
}
