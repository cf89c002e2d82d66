/*
 * A back-navigation callback, which BillingHistoryInteractor implements by closing its router.
 */
package app.billinghistory.di

interface BillingHistoryListener {
    fun navigateBack()
}
