package app.ride.connectionstatus

/** The connection status view's interactable lookup, under the name the ride interactor uses. */
typealias ConnectionStatusInteractableDelegate = ride.connectionstatus.GetIfActiveReference
