/*
 * Presenter without members; it receives the interactor's PresentingState but does not store it.
 */
package app.rider.screenstack.v2

class ScreenStackPresenter(
    presenting: ScreenStackInteractor.PresentingState
)
