package app.rider.api

import app.util.subscribeOnIo
import io.reactivex.rxjava3.core.Single
import kr.co.talvatix.tada.model.server.UserGetNoticeVersionParams
import kr.co.talvatix.tada.model.server.UserGetNoticeVersionResult

/**
 * u/GetNoticeVersion. The result's version, the fetch time and the badge are stored (NoticeVersionHandler), so
 * the next check waits its interval and the menu shows the notice badge.
 */
fun RideContext.getNoticeVersion(params: UserGetNoticeVersionParams): Single<UserGetNoticeVersionResult> =
    api.getNoticeVersion(params)
        .subscribeOnIo()
        .doOnSuccess(NoticeVersionHandler<UserGetNoticeVersionResult>(this))
