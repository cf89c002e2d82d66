/*
 * Rx mapping function that reduces a UserGetLatestClientVersionResult to its latest Android client
 * version string.
 */
package app.rider.api

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.server.UserGetLatestClientVersionResult

object LatestClientVersionMapper : Function<UserGetLatestClientVersionResult, String> {
    override fun apply(result: UserGetLatestClientVersionResult): String = result.latestAndroidClientVersion
}
