package app.rider.api

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.server.UserGetSafetyMessageLinkResult

internal object SafetyMessageLinkMapper : Function<UserGetSafetyMessageLinkResult, Optional<String>> {
    override fun apply(o: UserGetSafetyMessageLinkResult): Optional<String> {

        // A null link is passed on as an empty Optional, so subscribers must handle its absence.
        return Optional(o.link)
    }
}
