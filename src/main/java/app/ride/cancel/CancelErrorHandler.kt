package app.ride.cancel

import app.ride.model.ApiErrorCode
import kr.co.talvatix.tada.api.TadaHttpException

/**
 * 취소 요청 실패 처리: [TadaHttpException]의 오류 코드가 [ApiErrorCode.BAD_REQUEST]이면 [RideInteractor.showCanceled]를,
 * 그 외 오류는 [RideInteractor.apiOnError]를 호출한다.
 */
class CancelErrorHandler(private val presenter: RideInteractor) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        if (error is TadaHttpException) {
            // BAD_REQUEST shows the canceled state instead of an error; a null errorDto or code
            // falls to apiOnError.
            when (error.errorDto?.code) {
                ApiErrorCode.BAD_REQUEST -> presenter.showCanceled()
                else -> presenter.apiOnError.invoke(error)
            }
        } else {
            // Any error that is not a TadaHttpException always goes to apiOnError.
            presenter.apiOnError.invoke(error)
        }
    }
}
