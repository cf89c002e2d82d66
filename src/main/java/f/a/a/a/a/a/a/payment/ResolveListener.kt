/*
 * Declares one callback, resolve, which UnpaidInteractor implements for settling payments.
 */
package f.a.a.a.a.a.a.payment

interface ResolveListener {
    fun resolve()
}
