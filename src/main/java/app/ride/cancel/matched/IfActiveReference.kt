/*
 * Wraps one presenter, so that invoking this returns it through getIfActive, which may yield null.
 */
package app.ride.cancel.matched

import app.rib.actionable.getIfActive

/**
 * [getIfActive]에 대한 함수 참조.
 */
class IfActiveReference(private val receiver: PickupPresenter) : Function0<PickupPresenter?> {
    override fun invoke() = receiver.getIfActive()
}
