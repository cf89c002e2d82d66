/*
 * Stores a fetched notice version, with the current time as its fetch date. It sets the badge flag
 * only when the result carries a badge value.
 */
package app.rider.api


import app.rider.api.RideContext as RiderRepository
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talvatix.tada.model.server.UserGetNoticeVersionResult

class NoticeVersionHandler<T>(
    val owner: RiderRepository,
) : Consumer<T> {
    override fun accept(value: T) {
        val result = value as UserGetNoticeVersionResult
        owner.prefs.lastNoticeVersion.value = result.version
        owner.prefs.lastGetNoticeVersionDate.value = System.currentTimeMillis()

        // A null badge or badge value leaves the previous flag unchanged.
        val version = result.badge?.value
        if (version != null) {
            owner.prefs.shouldShowNoticeBadge.value = version
        }
    }
}
