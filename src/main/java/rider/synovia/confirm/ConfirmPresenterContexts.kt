package rider.synovia.confirm

// What the confirm screen's small callbacks reach the presenter through.

/** Gives an estimation callback its presenter. */
class EstimationContext(val presenter: SynoviaConfirmPresenter)

/** Gives a refresh callback its presenter. */
class RefreshContext(val presenter: SynoviaConfirmPresenter)

/** Gives a callback that works on the router its presenter. */
class RouterContext(val presenter: SynoviaConfirmPresenter)

/** Gives a router callback the presenter that owns the router. */
class RouterProvider(val parent: SynoviaConfirmPresenter)

/**
 * Gives a business-reason callback its presenter and the business profile ([vehicleInfo]) the ride is
 * charged to, which the reason form names.
 */
class BizReasonContext(val presenter: SynoviaConfirmPresenter, val vehicleInfo: kr.co.talvatix.tada.model.PaymentProfileDTO)

/** Gives a payment callback its presenter. */
class PaymentContext(val presenter: SynoviaConfirmPresenter)

/** Gives a surge popup callback its presenter and estimation. */
typealias SurgeInfoContext = app.mobile.taxi.client.rider.root.main.synovia.request.confirm.SurgePopupHandler
