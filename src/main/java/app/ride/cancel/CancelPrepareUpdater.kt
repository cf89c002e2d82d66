/*
 * Fills an alert dialog from a cancel-preparation result: the title and message come straight from
 * the result, and the buttons are handed to CancelDialogBuilder, which reads this object's
 * dependency and result.
 */
package app.ride.cancel

import app.alert.AlertDialogBuilder
import kr.co.talvatix.tada.model.server.UserPrepareCancelRideResult

/**
 * 취소 사전 조회 결과로 확인 팝업의 제목/본문/버튼을 채운다.
 */
class CancelPrepareUpdater(
    val dependency: RideInteractor,
    val result: UserPrepareCancelRideResult
) : Function1<AlertDialogBuilder, Unit> {
    override fun invoke(builder: AlertDialogBuilder) {
        builder.title = result.popupTitle
        builder.message = result.popupBody
        builder.configureButtons(CancelDialogBuilder(this))
    }
}
