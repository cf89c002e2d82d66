/*
 * Carries a MenuInteractor.Presenting into the menu component; MenuBuilder fills it from
 * interactor.presenting.
 */
package app.rider.menu

class PresentingState(val presenting: MenuInteractor.Presenting)
