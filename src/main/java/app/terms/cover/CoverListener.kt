/*
 * Close request for the cover, which the cover interactor implements by calling its own listener's
 * onDismiss.
 */
package app.terms.cover

interface CoverListener {
    fun dismiss()
}
