/*
 * Lets a caller ask the presenter for its value only while it is active.
 */
package app.ride.driverprofile

import app.rib.actionable.getIfActive

internal class IfActiveFunctionRef(private val receiver: DriverProfilePresenter) : kotlin.Function0<Any?> {
    override fun invoke(): Any? {
        return receiver.getIfActive()
    }
}
