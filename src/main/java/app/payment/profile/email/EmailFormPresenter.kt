/*
 * Holds no state; it is built from the interactor's empty presenting state.
 */
package app.payment.profile.email

class EmailFormPresenter(presenting: EmailFormInteractor.EmailFormEmpty) {
}
