/*
 * Push notification payload in which only channel is required, typed as a PushMarker subtype.
 */
package kr.co.talvatix.tada.push

import app.push.PushMarker
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationDTO<C : PushMarker>(
  val title: String?,
  val body: String?,
  val link: String?,
  val channel: C,
  val collapseKey: String?
)
