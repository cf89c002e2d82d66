package app.payment.profile

/** The list view's presenter, under the name the builder makes it by. */
typealias PaymentProfileListViewPresenter = PresenterState
