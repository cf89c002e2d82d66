/*
 * Supplies the interactor through getIfActive, which may return null instead of it.
 */
package app.rider.main

import app.rib.actionable.getIfActive

internal class IfActiveFunction(private val interactor: MainInteractor) : () -> MainInteractor? {
    override fun invoke(): MainInteractor? {
        return interactor.getIfActive()
    }
}
