/*
 * Shows or hides the screen's expiry info, calling focusEater only when showing it.
 */
package app.payment.creator

class ExpiryVisibilityHandler(private val factory: CreatorPresenterFactory) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        factory.view.setExpiryInfoVisible(visible)
        if (visible) factory.view.focusEater()
    }
}
