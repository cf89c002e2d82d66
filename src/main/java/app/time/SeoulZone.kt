/*
 * Shared threetenbp zone for Asia/Seoul, resolved once when first accessed.
 */
package app.time

import org.threeten.bp.ZoneId

object SeoulZone {
  val seoulZone = ZoneId.of("Asia/Seoul")
}
