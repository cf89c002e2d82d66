/*
 * Carries the interactor's PresentingEvents as the presenter type of its RibInteractor.
 */
package app.rider.loggedout

class PresentingHolder(val presenting: LoggedOutInteractor.PresentingEvents)
