/*
 * Holds the selector's init params; the presenting argument is not stored.
 */
package app.payment.companyselector

class CompanySelectorPresenter(presenting: CompanySelectorInteractor.CompanySelectorPresenting) {
    lateinit var initParams: CompanySelectorBuilder.InitParams
}
