/*
 * Holds no state; it is built from the interactor's empty presenting state.
 */
package app.payment.profile.name

class NameFormPresenter(presenting: NameFormInteractor.NameFormEmpty) {
}
