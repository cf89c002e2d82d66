package app.ride.cancel

import android.app.Dialog
import kr.co.talvatix.tada.model.server.UserCancelRideResult

/**
 * popup_title/popup_body가 모두 있으면 [CancelResultBinder]로 다이얼로그를 표시하고, 하나라도 없으면 아무것도 하지 않는다.
 */
class CancelResultHandler(private val presenter: RideInteractor) : Function1<UserCancelRideResult, Unit> {
    override fun invoke(result: UserCancelRideResult) {
        // Both title and body must be non-null, otherwise the cancel result shows no dialog at
        // all.
        if (result.popupTitle?.value != null && result.popupBody?.value != null) {
            (presenter.alertManager.buildDialog(CancelResultBinder(result)) as Dialog).show()
        }
    }
}
