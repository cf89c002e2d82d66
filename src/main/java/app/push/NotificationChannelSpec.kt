package app.push

import android.app.NotificationChannel
import android.content.Context
import androidx.core.content.ContextCompat
import app.result.Outcome

class NotificationChannelSpec(
    val channelId: String,
    val nameResource: Outcome,
    val importance: Int,
    val enableLights: Boolean,
    val lightColor: Int,
    val groupOrder: Int,
    val sortKey: Int,
    val vibrationPattern: LongArray,
    val enableVibration: Boolean,
    val showBadge: Boolean,
    val lockscreenVisibility: Int,
    val groupId: String?) {

    /**
     * NotificationChannel exists only on API 26 and above.
     */
    fun createChannel(context: Context) = NotificationChannel(
        channelId, // ID
        context.getString((nameResource as Outcome.Success).value), // Name
        importance // Importance
    ).apply {
        enableLights(enableLights)
        // The field holds a color resource ID, resolved to an ARGB value here.
        lightColor = ContextCompat.getColor(context, this@NotificationChannelSpec.lightColor)
        enableVibration(enableVibration)
        vibrationPattern = this@NotificationChannelSpec.vibrationPattern
        setShowBadge(showBadge)
        lockscreenVisibility = this@NotificationChannelSpec.lockscreenVisibility
        group = groupId
    }
}
