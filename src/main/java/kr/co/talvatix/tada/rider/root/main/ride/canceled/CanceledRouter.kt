package kr.co.talvatix.tada.rider.root.main.ride.canceled

import kr.co.talvatix.libs.android.rib.VCNCViewRouter
import app.ride.canceled.cancelreason.CancelReasonBuilder
import kr.co.talvatix.tada.rider.root.main.ride.canceled.cancel_reason.CancelReasonRouter
import lib.ribs.router.holder.RouterHolder as RouterAttachInfo

class CanceledRouter(
    view: CanceledView,
    interactor: CanceledInteractor,
    component: CanceledViewBuilder.CanceledViewParent
) : VCNCViewRouter<CanceledView, CanceledInteractor, CanceledViewBuilder.CanceledViewParent>(
    view,
    interactor,
    component, false
) {
    /**
     * The cancel reason builder gets its dependencies from this router's parent component.
     */
    val cancelReasonBuilder = CancelReasonBuilder(component)
    /**
     * The router stays null until a cancel reason child is attached.
     */
    var cancelReasonAttachInfo = RouterAttachInfo<CancelReasonRouter>(null)
}
