package kr.co.talvatix.tada.rider.root.main.menu.ride_history.detail

import dialogform.DialogFormBuilder
import app.ride.history.detail.RideHistoryDetailBuilder.RideHistoryDetailDependencies
import app.ride.history.detail.RideHistoryDetailPresenter
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter
import kr.co.talvatix.tada.rider.root.dialog_form.DialogFormRouter
import lib.ribs.router.holder.RouterHolder

class RideHistoryDetailRouter(
    view: RideHistoryDetailView,
    interactor: RideHistoryDetailPresenter,
    dependency: RideHistoryDetailDependencies,
) : VCNCScreenRouter<RideHistoryDetailView, RideHistoryDetailPresenter, RideHistoryDetailDependencies>(
    view, interactor, dependency,
    true
) {
    /**
     * The dialog form child is built from this screen's own dependencies.
     */
    private val childBuilder = DialogFormBuilder(dependency)
    /**
     * This starts as null, so no dialog form router exists when the router is built.
     */
    private var dialogFormRouterHolder = RouterHolder<DialogFormRouter>(null)

}
