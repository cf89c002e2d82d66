package app.ride.cancel.matched

/** The matched view's interactable lookup (IfActiveReference), under the name the ride interactor uses. */
typealias MatchedInteractableDelegate = IfActiveReference
