package kr.co.talvatix.tada.rider.root.main.ride.biz_reason_updater

import kr.co.talvatix.libs.android.rib.VCNCRouter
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

}
