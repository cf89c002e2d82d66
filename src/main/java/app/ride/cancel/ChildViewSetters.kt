/*
 * Hands four child views their collaborators: the pending, matched, connection-status and canceled
 * views each get a presenter and an interactable delegate, and the matched view also gets a
 * resource provider. Each delegate is a function returning a nullable callback object, so the view
 * looks up its callbacks when it calls the function, and the result may be null. internal keeps
 * these setters inside this module.
 */
package app.ride.cancel

import app.ride.cancel.matched.MatchedPresenter
import app.ride.cancel.matched.RideViewCallbacks
import app.ride.canceled.animation.CanceledPresenterCallbacks
import app.ride.canceled.animation.PresentingState
import app.rider.api.RideTypeIconMapper
import kr.co.talvatix.tada.rider.root.main.ride.canceled.CanceledView
import kr.co.talvatix.tada.rider.root.main.ride.connection_status.ConnectionStatusView
import kr.co.talvatix.tada.rider.root.main.ride.matched.MatchedView
import kr.co.talvatix.tada.rider.root.main.ride.pending.PendingView
import ride.connectionstatus.ConnectionStatusListener
import ride.connectionstatus.ConnectionStatusState
import ride.pending.PendingAnimationControl
import ride.pending.PendingPresenterHolder

// The setter calls the ride interactor makes on its child views, each assigning the view's property
// of the same name.

internal fun PendingView.setPresenter(presenter: PendingPresenterHolder) {
    this.presenter = presenter
}

internal fun PendingView.setInteractableDelegate(delegate: () -> PendingAnimationControl?) {
    // Stores the function, not its result, so every call from the view runs the lookup again.
    interactableDelegate = delegate
}

internal fun MatchedView.setPresenter(presenter: MatchedPresenter) {
    this.presenter = presenter
}

internal fun MatchedView.setInteractableDelegate(delegate: () -> RideViewCallbacks?) {
    // A null result from this delegate leaves the matched view with no callbacks for that call.
    interactableDelegate = delegate
}

/**
 * Of the four views, only MatchedView receives a resource provider.
 */
internal fun MatchedView.setResourceProvider(resourceProvider: RideTypeIconMapper) {
    this.resourceProvider = resourceProvider
}

internal fun ConnectionStatusView.setPresenter(presenter: ConnectionStatusState) {
    this.presenter = presenter
}

internal fun ConnectionStatusView.setInteractableDelegate(delegate: () -> ConnectionStatusListener?) {
    interactableDelegate = delegate
}

internal fun CanceledView.setPresenter(presenter: PresentingState) {
    this.presenter = presenter
}

/**
 * Same pattern as the other views: a later call replaces the delegate stored before.
 */
internal fun CanceledView.setInteractableDelegate(delegate: () -> CanceledPresenterCallbacks?) {
    interactableDelegate = delegate
}
