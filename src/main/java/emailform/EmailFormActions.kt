/*
 * Declares the two user actions the email form's presenter handles.
 */
package emailform

interface EmailFormActions {
    fun onCancel()

    fun submitEmail(email: String)
}
