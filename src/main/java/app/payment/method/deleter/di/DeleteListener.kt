/*
 * Callback through which the deleter interactor is told that a delete was confirmed.
 */
package app.payment.method.deleter.di

interface DeleteListener {
    fun onDeleteConfirmed()
}
