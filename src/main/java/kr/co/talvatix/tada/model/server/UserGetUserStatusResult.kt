/*
 * Models the user-status response for Moshi JSON binding. The top-level result carries optional
 * user, status, ride and scheduled-ride objects, three required lists, a required coupon flag and
 * optional text and menu values, plus nested banner and menu types that its adapters read.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass
import kr.co.talvatix.tada.model.BrazeEvent
import kr.co.talvatix.tada.model.Image
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.StringValue
import kr.co.talvatix.tada.model.UserDTO
import kr.co.talvatix.tada.model.UserStatusDTO

/**
 * The non-null properties (the three lists and couponNewBadge) must appear in the JSON with
 * non-null values, or UserGetUserStatusResultJsonAdapter.fromJson throws JsonDataException; each
 * nullable property may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class UserGetUserStatusResult(
    val user: UserDTO?,
    val userStatus: UserStatusDTO?,
    val ride: RideDTO?,
    val scheduledRide: RideDTO?,
    val brazeEvents: List<BrazeEvent>,
    val sideMenuBanners: List<SideMenuBanner>,
    val homeBanners: List<HomeBanner>,
    val couponNewBadge: Boolean,
    val greetingText: StringValue?,
    val subscriptionMenuUrl: StringValue?,
    val invitationMenu: MenuItem?,
    val synoviaComingSoonPopupBody: StringValue?,
) {
    /**
     * Only url is required; image and logKey stay null when missing.
     */
    @JsonClass(generateAdapter = true)
    data class SideMenuBanner(
        val url: String,
        val image: Image?,
        val logKey: StringValue?,
    )

    /**
     * Both url and title are required; a missing or null value fails parsing of the whole banner.
     */
    @JsonClass(generateAdapter = true)
    data class HomeBanner(
        val url: String,
        val title: String,
        val logKey: StringValue?,
    )

    /**
     * Read by UserGetUserStatusResult_MenuItemJsonAdapter, where url is required and description
     * is optional.
     */
    @JsonClass(generateAdapter = true)
    data class MenuItem(
        val url: String,
        val description: StringValue?,
    )
}
