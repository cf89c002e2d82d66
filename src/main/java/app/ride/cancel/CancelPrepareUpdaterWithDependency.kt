/*
 * Fills the dialog's title and message the same way as the cancel-preparation updater, but takes
 * its buttons from RetryDialogBuilder, whose confirm button calls cancelRide with this result's
 * cancel token.
 */
package app.ride.cancel

import app.alert.AlertDialogBuilder
import kr.co.talvatix.tada.model.server.UserPrepareCancelRideResult

/**
 * 취소 사전 조회 결과로 확인 팝업의 제목/본문/버튼을 채운다.
 */
class CancelPrepareUpdaterWithDependency(
    val dependency: RideInteractor,
    val result: UserPrepareCancelRideResult
) : Function1<AlertDialogBuilder, Unit> {
    override fun invoke(builder: AlertDialogBuilder) {
        builder.title = result.popupTitle
        builder.message = result.popupBody
        builder.configureButtons(RetryDialogBuilder(this))
    }
}
