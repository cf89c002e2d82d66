/*
 * Actions the name form takes: dismiss it, or submit an entered name.
 */
package app.payment.profile.name

interface NameFormActions {
    fun onDismiss()
    fun submitName(name: String)
}
