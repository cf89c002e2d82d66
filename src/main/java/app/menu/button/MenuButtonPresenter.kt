/*
 * Only holds the badge state object it shares with the interactor.
 */
package app.menu.button

class MenuButtonPresenter(val presenting: MenuButtonInteractor.Presenting)
