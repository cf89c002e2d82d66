/*
 * Maps optional user preferences to the informative-notification flag, yielding false when no
 * preferences are present or the flag is off.
 */
package app.settings.notification.di

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.UserPreferencesDTO

internal object InformativeNotificationMapper : Function<Optional<UserPreferencesDTO>, Boolean> {
    override fun apply(o: Optional<UserPreferencesDTO>): Boolean {
        return o.value?.isInformativeNotificationEnabled ?: false
    }
}
