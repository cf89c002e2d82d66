package app.ride.cancel

/**
 * 아무 동작도 하지 않는 버튼 콜백.
 */
object NoOpAction : Function0<Unit> {
    /**
     * Used as the OK callback in CancelResultBinder; the body stays empty.
     */
    override fun invoke() {
    }
}
