/*
 * Share channel codes; COPY is listed first and ETC last.
 */
package app.ride.model

enum class ShareChannel {
    COPY,
    KAKAO_TALK,
    LINE,
    FB_MSG,
    BETWEEN,
    SMS,
    WHATS_APP,
    EMAIL,
    ETC,
}
