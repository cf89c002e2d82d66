/*
 * Takes the interactor's state object but keeps no field and has no behavior.
 */
package app.reverify.phone

class ReverifyPhoneNumberPresenter(
    presenting: ReverifyPhoneNumberInteractor.Presenting
)
