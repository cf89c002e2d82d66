/*
 * Holds the settings for one notification channel. createChannel turns them into a platform
 * NotificationChannel, resolving the name and light colour from resources.
 */
package app.push

import android.app.NotificationChannel
import android.content.Context
import androidx.core.content.ContextCompat
import app.result.Outcome

class NotificationChannelSpec(
    val channelId: String,
    val channelName: Outcome,
    val importance: Int,
    val enableLights: Boolean,
    val lightColor: Int,
    val lightOnMs: Int,
    val lightOffMs: Int,
    val vibrationPattern: LongArray,
    val enableVibration: Boolean,
    val sound: Boolean,
    val lockscreenVisibility: Int,
    val group: String?) {

    /**
     * channelName must be an Outcome.Success whose value is a string resource id; any other
     * Outcome makes this cast throw ClassCastException.
     */
    fun createChannel(context: Context) = NotificationChannel(
        channelId, // ID
        context.getString((channelName as Outcome.Success).value), // Name
        importance // Importance
    ).apply {
        enableLights(enableLights)
        // The lightColor field holds a colour resource id and is resolved to a colour value here;
        // the other fields are copied unchanged.
        lightColor = ContextCompat.getColor(context, this@NotificationChannelSpec.lightColor)
        enableVibration(enableVibration)
        vibrationPattern = this@NotificationChannelSpec.vibrationPattern
        setShowBadge(this@NotificationChannelSpec.sound)
        lockscreenVisibility = this@NotificationChannelSpec.lockscreenVisibility
        group = this@NotificationChannelSpec.group
    }
}
