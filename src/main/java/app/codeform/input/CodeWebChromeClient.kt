/*
 * Open WebChromeClient subclass that adds no behavior; subclasses may override its callbacks.
 */
package app.codeform.input

import android.webkit.WebChromeClient

open class CodeWebChromeClient : WebChromeClient() {
}
