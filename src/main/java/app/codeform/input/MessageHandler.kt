/*
 * Registers a handler that fills Firebase Analytics parameters under a string id.
 */
package app.codeform.input


import com.google.firebase.analytics.ktx.ParametersBuilder
interface MessageHandler {
    fun register(id: String, handler: (ParametersBuilder) -> Unit)
}
