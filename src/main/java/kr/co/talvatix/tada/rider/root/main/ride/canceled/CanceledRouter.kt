package kr.co.talvatix.tada.rider.root.main.ride.canceled

import kr.co.talvatix.libs.android.rib.VCNCViewRouter
import app.ride.canceled.animation.CanceledInteractor
import app.ride.canceled.animation.CanceledViewBuilder
import app.screen.transition.ScreenReporter
import app.screen.transition.ScreenStackManager
import io.reactivex.rxjava3.core.Completable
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

    /** Reports this screen to the screen tracker of the screen stack it is shown on. */
    val actionableItem = ScreenReporter { (component.stateHolder as? ScreenStackManager)?.infoListener }

    /** Builds the cancel reason screen for [initParams] and puts it over this one, once. */
    fun buildReason(initParams: CancelReasonBuilder.InitParams) {
        if (cancelReasonAttachInfo.isAttached) return
        cancelReasonAttachInfo = attachChild(cancelReasonBuilder.build(view, initParams), view)
    }

    /** Takes the cancel reason screen away again; completes at once when none is attached. */
    fun detachCancelReason(): Completable = Completable.fromAction {
        cancelReasonAttachInfo.router?.let { detachChild(it) }
        cancelReasonAttachInfo = RouterAttachInfo(null)
    }
}
