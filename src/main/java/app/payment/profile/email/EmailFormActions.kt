/*
 * Actions the email form takes: dismiss it, or submit an entered email.
 */
package app.payment.profile.email

interface EmailFormActions {
    fun onDismiss()
    fun submitEmail(email: String)
}
