/*
 * Type that the trip review interactor and its view share as their presenter.
 */
package app.welnelia

class PresenterHolder(presenting: WelneLiaInteractor.Presenter)
