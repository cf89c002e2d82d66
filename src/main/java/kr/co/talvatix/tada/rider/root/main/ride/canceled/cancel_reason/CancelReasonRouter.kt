/*
 * Router for the cancel-reason screen that ties its view, interactor and scope component together,
 * passing true as the last VCNCViewRouter constructor argument.
 */
package kr.co.talvatix.tada.rider.root.main.ride.canceled.cancel_reason

import app.ride.canceled.cancelreason.CancelReasonBuilder
import app.ride.canceled.cancelreason.CancelReasonInteractor
import kr.co.talvatix.libs.android.rib.VCNCViewRouter

class CancelReasonRouter(
    view: CancelReasonView, interactor: CancelReasonInteractor,
    component: CancelReasonBuilder.CancelReasonScope
) : VCNCViewRouter<CancelReasonView, CancelReasonInteractor, CancelReasonBuilder.CancelReasonScope>(
    view, interactor, component, true
)
