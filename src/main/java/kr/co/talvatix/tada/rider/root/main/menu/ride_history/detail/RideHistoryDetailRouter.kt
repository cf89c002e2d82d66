/*
 * Routes the ride history detail screen and owns the dialog form used to edit the business reason.
 * showBizReasonInput builds a DialogFormRouter in the screen's container, attaches it and keeps
 * the returned holder. dismissDialog detaches a dialog and empties the holder only when that
 * dialog is the tracked one, so bizReasonEditorAttachInfo follows the editor currently shown.
 */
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
    private val childBuilder = DialogFormBuilder(dependency)
    /**
     * Starts with no router, is replaced on show, and is reset to an empty holder on dismiss.
     */
    private var dialogFormRouterHolder = RouterHolder<DialogFormRouter>(null)

    /**
     * The biz reason editor while it is shown.
     */
    val bizReasonEditorAttachInfo: RouterHolder<DialogFormRouter> get() = dialogFormRouterHolder

    /**
     * Shows the biz reason editor as a dialog form over this screen.
     */
    fun showBizReasonInput(message: String, hint: String, defaultValue: String?, confirmButtonTitle: String) {
        val container = viewGroupHolder
        val dialog = childBuilder.build(container.viewGroup, dialogform.DialogFormInitParams(message, null, hint, defaultValue, confirmButtonTitle))
        dialogFormRouterHolder = attachChild(dialog, container)
    }

    fun dismissDialog(dialog: DialogFormRouter) {
        detachChild(dialog)
        // Compared by identity, so dismissing any other dialog still detaches it but leaves the
        // tracked editor in place.
        if (dialogFormRouterHolder.router === dialog) {
            dialogFormRouterHolder = RouterHolder(null)
        }
    }
}
