/*
 * Carries one received push: an optional notification, type and category, plus properties of any
 * type.
 */
package app.push

import kr.co.talvatix.tada.push.NotificationDTO

data class PushMessage<NotiDTO : NotificationDTO<*>, PushType : Enum<PushType>, Category : Enum<Category>, Properties>(
    val notification: NotiDTO?,
    val type: PushType?,
    val category: Category?,
    val properties: Properties) {

    companion object
}
