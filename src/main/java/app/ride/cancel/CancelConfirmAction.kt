package app.ride.cancel

/**
 * 사전 조회 결과의 cancel_ride_token으로 주행 취소를 요청한다.
 */
class CancelConfirmAction(private val parent: CancelDialogBuilder) : Function0<Unit> {
    override fun invoke() {
        // The token comes from the prepare result, so cancelling requires that earlier call.
        parent.state.dependency.cancelRide(parent.state.result.cancelRideToken)
    }
}
