/*
 * Serializable record of a tracked rider notification's id, optional tag and optional notification
 * type.
 */
package kr.co.talvatix.tada.rider.push

import app.push.TrackedNotification
import app.ride.model.NotificationType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RiderNotificationTrackingInfo(override val id: Int, override val tag: String?, val type: NotificationType?) : TrackedNotification
