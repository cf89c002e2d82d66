/*
 * Hands the interactor's Presentation to the view as its presenter.
 */
package app.ride.requesttag

class TagSelectorModel(val presenting: TagSelectorInteractor.Presentation)
