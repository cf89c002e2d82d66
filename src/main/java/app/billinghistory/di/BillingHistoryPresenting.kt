/*
 * Holds the interactor's billing result stream for the code that presents it.
 */
package app.billinghistory.di

class BillingHistoryPresenting(val presenting: BillingHistoryInteractor.BillingHistoryStream)
