/*
 * Turns the three marketing switch states into a MarketingSetting and keeps the Triple's order.
 */
package kr.co.talvatix.tada.rider.root.main.menu.settings.notification_settings

import app.settings.notification.di.NotificationSettingsContract as Interactable
import io.reactivex.rxjava3.functions.Function

/**
 * Used as an RxJava map function; the View builds the Triple in the order notification, email,
 * SMS.
 */
internal object ToggleStateMapper : Function<Triple<Boolean, Boolean, Boolean>, Interactable.MarketingSetting> {
    override fun apply(settings: Triple<Boolean, Boolean, Boolean>): Interactable.MarketingSetting {
        return Interactable.MarketingSetting(
            settings.first,
            settings.second,
            settings.third
        )
    }
}
