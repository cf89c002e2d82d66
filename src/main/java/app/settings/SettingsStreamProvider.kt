package app.settings

import app.rib.actionable.ActionableValueHolder
import app.rib.actionable.ActivityStateSource

/**
 * The settings step of a deep link: [observeItems] opens the notification settings.
 */
interface SettingsStreamProvider : ActivityStateSource {
    fun observeItems(): ActionableValueHolder<ActionableValueHolder.Sentinel, *>
}
