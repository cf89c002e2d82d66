package app.rider.api

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.server.UserGetSafetyMessageLinkResult

internal object SafetyMessageLinkMapper : Function<UserGetSafetyMessageLinkResult, String?> {
    override fun apply(o: UserGetSafetyMessageLinkResult): String? {

        // Passes a null link through unchanged, so subscribers must handle its absence.
        return o.link
    }
}
