package kr.co.talvatix.tada.rider.root.main.ride.biz_reason_updater

import kr.co.talvatix.libs.android.rib.VCNCRouter
import kr.co.talvatix.libs.android.rib.parentViewGroupHolder
import kr.co.talvatix.libs.android.rib.ViewGroupHolder
import android.view.ViewGroup
import app.rib.animation.AttachAnimation
import app.ride.bizreason.BizReasonUpdaterBuilder
import app.ride.bizreason.BizReasonUpdaterPresenter
import com.uber.rib.core.ViewRouter
import dialogform.DialogFormInitParams
import dialogform.DialogFormBuilder
import kr.co.talvatix.tada.rider.root.dialog_form.DialogFormRouter
import lib.ribs.router.holder.RouterHolder as RouterAttachInfo

class RideBizReasonUpdaterRouter(
    presenter: BizReasonUpdaterPresenter,
    listener: BizReasonUpdaterBuilder.BizReasonListener
) : VCNCRouter<BizReasonUpdaterPresenter, BizReasonUpdaterBuilder.BizReasonListener>(
    presenter,
    listener,
    false
) {
    /**
     * The dialog form gets its dependencies from the same listener this router takes as its
     * component.
     */
    val dialogFormBuilder = DialogFormBuilder(listener)
    /**
     * The router stays null until a dialog form is attached.
     */
    var dialogFormAttachInfo = RouterAttachInfo<DialogFormRouter>(null)

    /** The attached dialog form, as the interactor names it. */
    var bizReasonEditorAttachInfo: RouterAttachInfo<DialogFormRouter> by this::dialogFormAttachInfo

    /** This router has no view: the form goes into the view group of the closest parent with one. */
    val viewGroupHolder: ViewGroupHolder get() = parentViewGroupHolder()

    /** Builds the dialog form from this router's component. */
    fun BizReasonUpdaterBuilder.BizReasonListener.buildRouter(parentViewGroup: ViewGroup, initParams: DialogFormInitParams?): DialogFormRouter =
        dialogFormBuilder.build(parentViewGroup, initParams)

    /** Attaches the dialog form into [container]; with [animated] its view fades in by [animation]. */
    fun attachDialogForm(
        router: DialogFormRouter, container: ViewGroupHolder, animation: AttachAnimation, animated: Boolean
    ): RouterAttachInfo<DialogFormRouter> {
        val holder = attachChild(router, container)
        if (animated) (router as? ViewRouter<*, *, *>)?.let { animation.play(it.view) }
        return holder
    }

    /** Detaches the dialog form and forgets it. */
    fun detachDialogForm(router: DialogFormRouter) {
        detachChild(router)
        dialogFormAttachInfo = RouterAttachInfo(null)
    }

}
