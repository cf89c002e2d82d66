package app.webbrowser.di

/**
 * A result for the page: [name] is the page's function for the bridge call, [payload] the result as JSON.
 */
data class JavaScriptCallback(val name: String, val payload: String) {
    /** The script that hands the result to the page. */
    fun toJavaScript(): String = "$name($payload);"
}
