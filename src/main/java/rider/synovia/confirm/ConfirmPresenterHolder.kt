package rider.synovia.confirm

import app.rider.api.RiderState

/**
 * A holder that contains [SynoviaConfirmPresenter.PresentingState] and [RiderState]
 */
class ConfirmPresenterHolder(
    val presenting: SynoviaConfirmPresenter.PresentingState,
) {
    /**
     * Stays null until assigned by the owner.
     */
    lateinit var prefs: RiderState
}
