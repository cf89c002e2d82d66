/*
 * When run, clears the saved current ride for a non-null token, then routes the owner back to
 * restoring the given request.
 */
package app.synovia.di

import kr.co.talvatix.tada.rider.root.main.RideRequest

internal class RestoreAction(
    private val owner: SynoviaInteractor,
    private val token: String?,
    private val request: RideRequest
) : () -> Unit {
    override fun invoke() {
        if (token != null) {
            owner.prefs.currentRide.clear(token)
        }
        owner.routeTo(SynoviaInteractor.SynoviaState.RestoreRequest(request))
    }
}
