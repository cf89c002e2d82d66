/*
 * Copies the cancel result's popup title and body into the dialog, unwrapping each value holder,
 * so a missing holder leaves that field null. The single OK button does nothing when pressed.
 */
package app.ride.cancel

import app.alert.AlertDialogBuilder
import app.util.okButton
import kr.co.talvatix.tada.model.server.UserCancelRideResult

/**
 * 취소 결과의 popup 제목/본문을 다이얼로그에 채우고 확인 버튼을 붙인다.
 */
class CancelResultBinder(private val result: UserCancelRideResult) : Function1<AlertDialogBuilder, Unit> {
    override fun invoke(builder: AlertDialogBuilder) {
        builder.title = result.popupTitle?.value
        builder.message = result.popupBody?.value
        builder.okButton(NoOpAction)
    }
}
