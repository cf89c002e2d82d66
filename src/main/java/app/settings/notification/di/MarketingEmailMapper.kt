/*
 * Maps optional user preferences to the marketing-email flag, treating missing preferences as
 * false, the same as a disabled flag.
 */
package app.settings.notification.di

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.UserPreferencesDTO

internal object MarketingEmailMapper : Function<Optional<UserPreferencesDTO>, Boolean> {
    override fun apply(o: Optional<UserPreferencesDTO>): Boolean {
        return o.value?.isMarketingEmailEnabled ?: false
    }
}
