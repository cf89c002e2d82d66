/*
 * Function object that returns the logged-out interactor through getIfActive, which may give null.
 */
package app.rider.loggedout

import app.rib.actionable.getIfActive

class LoggedOutGetIfActive(private val interactor: LoggedOutInteractor) :
    () -> LoggedOutInteractor? {

    override fun invoke(): LoggedOutInteractor? {
        return interactor.getIfActive()
    }
}
