/*
 * Declares the notification settings actions and the MarketingSetting value they pass around.
 * updateSettings receives the marketing channel flags from before and after a change.
 */
package app.settings.notification.di

import app.settings.notification.di.NotificationSettingsContract.MarketingSetting

// region Contract -----------------------------------------------------------

interface NotificationSettingsContract {
    fun updateSettings(before: MarketingSetting, after: MarketingSetting)
    fun setPushEnabled(enabled: Boolean)
    fun close()

    data class MarketingSetting(
            val isNotificationEnabled: Boolean,
            val isEmailEnabled: Boolean,
            val isSmsEnabled: Boolean
    ) {
        // Counts the true flags; for example, push on, email off and SMS on gives 2.
        fun countEnabled() = listOf(isNotificationEnabled, isEmailEnabled, isSmsEnabled).count { it }
    }
}

// endregion
