package app.ride.cancel

/**
 * 사전 조회 결과의 cancel_ride_token으로 주행 취소를 요청한다.
 */
class CancelRetryAction(private val parent: RetryDialogBuilder) : Function0<Unit> {
    override fun invoke() {
        // Same request as CancelConfirmAction, reached through RetryDialogBuilder's state.
        parent.state.dependency.cancelRide(parent.state.result.cancelRideToken)
    }
}
