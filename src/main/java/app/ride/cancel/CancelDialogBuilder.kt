package app.ride.cancel

import app.alert.AlertDialog
import app.alert.AlertDialogBuilder
import kr.co.talvatix.tada.R

/**
 * 취소 확인 팝업의 버튼을 구성한다: 응답의 popup_action_button 문구로 된 취소 버튼과 닫기 버튼.
 */
class CancelDialogBuilder(val state: CancelPrepareUpdater) : Function1<AlertDialogBuilder.ButtonsBuilder, Unit> {
    override fun invoke(buttons: AlertDialogBuilder.ButtonsBuilder) {
        // Positive destructive button labeled with server text; tapping it sends the cancel
        // request.
        buttons.addTextButton(state.result.popupActionButton, AlertDialog.Style.DESTRUCTIVE, AlertDialog.AlertAction.POSITIVE, CancelConfirmAction(this))
        // Close has no action attached, so it only closes the popup.
        buttons.addResourceButton(R.string.common_close, AlertDialog.Style.CANCEL, AlertDialog.AlertAction.NEGATIVE)
    }
}
