/*
 * Rx mapping function that wraps each server UserGetClientVersionStatusResult in a
 * ClientVersionStatus; it holds no state, so one shared object serves every caller.
 */
package app.rider.api

import app.ride.state.ClientVersionStatus
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.server.UserGetClientVersionStatusResult

object ClientVersionStatusMapper : Function<UserGetClientVersionStatusResult, ClientVersionStatus> {
    override fun apply(result: UserGetClientVersionStatusResult): ClientVersionStatus = ClientVersionStatus(result)
}
