package app.ride.cancel

import app.alert.AlertDialog
import app.alert.AlertDialogBuilder
import kr.co.talvatix.tada.R

/**
 * 취소 확인 팝업의 버튼을 구성한다: 응답의 popup_action_button 문구로 된 취소 버튼과 닫기 버튼.
 */
class RetryDialogBuilder(val state: CancelPrepareUpdaterWithDependency) : Function1<AlertDialogBuilder.ButtonsBuilder, Unit> {
    override fun invoke(buttons: AlertDialogBuilder.ButtonsBuilder) {
        // Same buttons as CancelDialogBuilder, but the positive one runs CancelRetryAction via the
        // WithDependency updater.
        buttons.addTextButton(state.result.popupActionButton, AlertDialog.Style.DESTRUCTIVE, AlertDialog.AlertAction.POSITIVE, CancelRetryAction(this))
        buttons.addResourceButton(R.string.common_close, AlertDialog.Style.CANCEL, AlertDialog.AlertAction.NEGATIVE)
    }
}
