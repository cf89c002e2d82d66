/*
 * Holds the rider's persisted settings and cached server data as reactive items on top of
 * ReactiveStore, grouped into three storage domains. Each item names its domain, a storage key and
 * a type or default value. The ride helpers are built with this store, so they read and write
 * through it. The alternative-ride and cancel consumers pass returned rides to rideHandler, and
 * only the alternative-ride one also updates notificationHandler. The two add methods keep the
 * recent origin and destination lists in most-recent-first order.
 */
package app.rider.api

import app.prefs.storage.PreferenceDelegate
import app.prefs.storage.ReactiveStore
import app.ride.state.ClientVersionStatus
import app.ride.state.RidePreferences
import app.ride.state.ScheduledRideStore
import kr.co.talvatix.tada.model.FavoritePlaceDTO
import kr.co.talvatix.tada.model.Location
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.UserDTO
import kr.co.talvatix.tada.model.UserPreferencesDTO
import kr.co.talvatix.tada.model.UserStatusDTO
import kr.co.talvatix.tada.model.UserVehicleDTO
import kr.co.talvatix.tada.model.server.UserGetUserStatusResult
import kr.co.talvatix.tada.model.server.UserSearchPlacesResult
import kr.co.talvatix.tada.rider.push.RiderNotificationTrackingInfo
import kr.co.talvatix.tada.rider.root.main.RideRequest
import kr.co.talvatix.tada.rider.root.main.RouteLocation

class PreferencesStore(storage: PreferenceDelegate) : ReactiveStore<PreferencesStore.Domain>(storage) {

    /**
     * Both helpers are created before the items declared below, since property initializers run in
     * declaration order.
     */
    val rideHandler = RidePreferences(this)
    val notificationHandler = ScheduledRideStore(this)

    /** The current ride and its related items (the same object as rideHandler). */
    val currentRide: RidePreferences
        get() = rideHandler

    /**
     * Items from here through userVehicles are registered under CURRENT_VERSION, whose domainName
     * is Rider_CurrentVersionLoggedIn.
     */
    val userStatusSynced = booleanItem(Domain.CURRENT_VERSION, "userStatusSynced", false)
    val currentRideRequest = objectItem(Domain.CURRENT_VERSION, "currentRideRequest", RideRequest::class)
    /** The current ride request, as the ride screens name it. */
    val rideRequest get() = currentRideRequest
    val user = objectItem(Domain.CURRENT_VERSION, "user", UserDTO::class)
    val userStatus = objectItem(Domain.CURRENT_VERSION, "userStatus", UserStatusDTO::class)
    val userPreferences = objectItem(Domain.CURRENT_VERSION, "userPreferences", UserPreferencesDTO::class)
    val paymentMethods = listItem(Domain.CURRENT_VERSION, "paymentMethods", PaymentMethodDTO::class)
    val paymentProfiles = listItem(Domain.CURRENT_VERSION, "paymentProfiles", PaymentProfileDTO::class)
    val showEnterCardAfterSignUp = booleanItem(Domain.CURRENT_VERSION, "showEnterCardAfterSignUp", false)
    val smsVerificationCode = stringItem(Domain.CURRENT_VERSION, "smsVerificationCode")
    val subscriptionMenuUrl = stringItem(Domain.CURRENT_VERSION, "subscriptionMenuUrl")
    val invitationMenuItem = objectItem(Domain.CURRENT_VERSION, "invitationMenuItem", UserGetUserStatusResult.MenuItem::class)
    val homeBanners = listItem(Domain.CURRENT_VERSION, "homeBanners", UserGetUserStatusResult.HomeBanner::class)
    val greetingText = stringItem(Domain.CURRENT_VERSION, "greetingText")
    val menuBanners = listItem(Domain.CURRENT_VERSION, "menuBanners", UserGetUserStatusResult.SideMenuBanner::class)
    val userVehicles = listItem(Domain.CURRENT_VERSION, "userVehicles", UserVehicleDTO::class)

    /**
     * The LOGGED_IN group (domainName Rider_LoggedIn) runs through synoviaComingSoonPopupBody. The
     * adId item here is the value that PhoneAuthSaveConsumer writes after phone authentication.
     */
    val hasCanceledRideWithReason = booleanItem(Domain.LOGGED_IN, "hasCanceledRideWithReason", false)
    val recentOrigins = listItem(Domain.LOGGED_IN, "recentOrigins", UserSearchPlacesResult.Place::class)
    val recentDestinations = listItem(Domain.LOGGED_IN, "recentDestinations", UserSearchPlacesResult.Place::class)
    val recentPaymentProfileId = stringItem(Domain.LOGGED_IN, "recentPaymentProfileId")
    val recentSynoviaPaymentProfileId = stringItem(Domain.LOGGED_IN, "recentSynoviaPaymentProfileId")
    val lastSynoviaRideRequest = objectItem(Domain.LOGGED_IN, "lastSynoviaRideRequest", RideRequest::class)
    val recentUserVehicleId = stringItem(Domain.LOGGED_IN, "recentUserVehicleId")
    val adId = stringItem(Domain.LOGGED_IN, "adId")
    val fcmToken = stringItem(Domain.LOGGED_IN, "fcmToken")
    val shouldGetTutorialContent = booleanItem(Domain.LOGGED_IN, "shouldGetTutorialContent", true)
    val lastNoticeVersion = longItem(Domain.LOGGED_IN, "lastNoticeVersion", 0L)
    val lastGetNoticeVersionDate = longItem(Domain.LOGGED_IN, "lastGetNoticeVersionDate", 0L)
    val shouldShowNoticeBadge = booleanItem(Domain.LOGGED_IN, "shouldShowNoticeBadge", false)
    val shouldShowCouponBadge = booleanItem(Domain.LOGGED_IN, "shouldShowCouponBadge", false)
    val didShowExpirationAlert = booleanItem(Domain.LOGGED_IN, "didShowExpirationAlert", false)
    val shownEstimateNoticeIdCache = mapListItem(Domain.LOGGED_IN, "shownEstimateNoticeIdCache", 50, String::class)
    val dismissedQuataTix = booleanItem(Domain.LOGGED_IN, "dismissedQuataTix", false)
    val dismissedPhoneVerification = booleanItem(Domain.LOGGED_IN, "dismissedPhoneVerification", false)
    val favoritePlaces = listItem(Domain.LOGGED_IN, "favoritePlaces", FavoritePlaceDTO::class)
    val shouldAskAppSatisfaction = booleanItem(Domain.LOGGED_IN, "shouldAskAppSatisfaction", false)
    val prefilledCouponCode = stringItem(Domain.LOGGED_IN, "prefilledCouponCode")
    val shouldShowInvitationAcceptance = booleanItem(Domain.LOGGED_IN, "shouldShowInvitationAcceptance", false)
    val userRequestTags = listItem(Domain.LOGGED_IN, "userRequestTags", RideDTO.RideUserRequestTag::class)
    val synoviaComingSoonPopupBody = stringItem(Domain.LOGGED_IN, "synoviaComingSoonPopupBody")

    /**
     * The DEVICE group, with domainName Rider_Device.
     */
    val latestAppVersion = stringItem(Domain.DEVICE, "latestAppVersion")
    val latestVersionStatus = objectItem(Domain.DEVICE, "latestVersionStatus", ClientVersionStatus::class)
    val notificationTrackingInfos = listItem(Domain.DEVICE, "notificationTrackingInfos", RiderNotificationTrackingInfo::class)
    val lastKnownLocation = objectItem(Domain.DEVICE, "lastKnownLocation", Location::class)
    val hasViewedV3WelcomePage = booleanItem(Domain.DEVICE, "hasViewedV3WelcomePage", false)
    val devOpenWebBrowserUrl = stringItem(Domain.DEVICE, "devOpenWebBrowserUrl")

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block runs after
     * every item and both helpers above are initialized. If it were moved above the items,
     * clearAllDomains would run before those items exist.
     */
    init {
        clearAllDomains()
    }

    /**
     * Each constant supplies the ReactiveStore.Domain name that groups the items declared with it.
     */
    enum class Domain(suffix: String) : ReactiveStore.Domain {
        CURRENT_VERSION("CurrentVersionLoggedIn"),
        LOGGED_IN("LoggedIn"),
        DEVICE("Device");

        /**
         * Puts Rider_ in front of each suffix, so LOGGED_IN yields Rider_LoggedIn.
         */
        override val domainName = "Rider_$suffix"
    }

    /**
     * Records a destination as the newest recent destination and keeps at most ten entries with no
     * duplicates.
     */
    fun addRecentDestination(destination: RouteLocation) {
        val location = destination.location
        val place = UserSearchPlacesResult.Place(name = location.name, address = location.address, location = location)
        // Works on a mutable copy, then writes the whole new list back in one assignment.
        val recentPlaces = recentDestinations.value.toMutableList()
        // Entries count as duplicates when both name and address match, whatever their
        // coordinates. A revisited place therefore moves to the front instead of appearing twice.
        recentPlaces.removeAll { it.name == place.name && it.address == place.address }
        recentPlaces.add(0, place)
        // take(10) drops the oldest entries. With ten stored places and a new one, the eleventh
        // place at the end is dropped. If the place was already stored, the removal leaves nine
        // and nothing is lost.
        recentDestinations.value = recentPlaces.take(10)
    }

    /**
     * Applies the same dedupe, front insertion and ten-entry cap as addRecentDestination to
     * recentOrigins; the two lists are kept separately.
     */
    fun addRecentOrigin(origin: RouteLocation) {
        val location = origin.location
        val place = UserSearchPlacesResult.Place(name = location.name, address = location.address, location = location)
        val recentPlaces = recentOrigins.value.toMutableList()
        recentPlaces.removeAll { it.name == place.name && it.address == place.address }
        recentPlaces.add(0, place)
        recentOrigins.value = recentPlaces.take(10)
    }
}
