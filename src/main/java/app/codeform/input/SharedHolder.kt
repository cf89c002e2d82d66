/*
 * Process-wide mutable slot for a MessageHandler; it stays null until something assigns it.
 */
package app.codeform.input

object SharedHolder {
    var dispatcher: MessageHandler? = null
}
