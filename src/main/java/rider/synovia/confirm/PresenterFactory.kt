/*
 * Returns a new PresentingState on each call, so callers never share one.
 */
package rider.synovia.confirm

object PresenterFactory : () -> SynoviaConfirmPresenter.PresentingState {
    override fun invoke(): SynoviaConfirmPresenter.PresentingState {
        return SynoviaConfirmPresenter.PresentingState()
    }
}
