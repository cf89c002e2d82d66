/*
 * Builds a NotificationChannelGroup from a constant's id and a given name; the enum declares no
 * constants.
 */
package app.di.provider

import android.app.NotificationChannelGroup

internal enum class NotificationChannelGroupType(val id: String) {
    ;

    fun createNotificationChannelGroup(name: String) = NotificationChannelGroup(id, name)
}
