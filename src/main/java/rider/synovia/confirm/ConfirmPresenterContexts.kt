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

/** Gives a business-reason callback its presenter. */
class BizReasonContext(val presenter: SynoviaConfirmPresenter)

/** Gives a payment callback its presenter. */
class PaymentContext(val presenter: SynoviaConfirmPresenter)
