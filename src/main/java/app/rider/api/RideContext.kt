/*
 * Wraps the rider's server API calls as RxJava Single, Completable and Maybe streams, and copies
 * many results into the shared PreferencesStore. Most methods build a params object from their
 * arguments, call the API obtained through the Dagger Lazy, map or unwrap the response, and apply
 * subscribeOnIo. Writes to prefs sit in doOnSuccess, so they run only when a subscribed call
 * succeeds, and before the subscriber receives the value. Several public methods are aliases that
 * delegate to one implementation, so a change to the target changes every alias. requestRide
 * differs: it writes the request and recent places to prefs as soon as it is called.
 */
package app.rider.api


import app.rider.api.UserApi as TadaApi
import android.content.Context
import app.di.session.RideAnalytics
import app.rider.main.Route
import app.ride.model.RideTiming
import app.util.subscribeOnIo
import app.util.toStringValue
import dagger.Lazy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Maybe
import kr.co.talvatix.tada.model.server.UserGetRideParams
import kr.co.talvatix.tada.model.server.UserGetRideResult
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.BoolValue
import kr.co.talvatix.tada.model.FavoritePlaceDTO
import kr.co.talvatix.tada.model.Location
import kr.co.talvatix.tada.model.PaymentDTO
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.Timestamp
import kr.co.talvatix.tada.model.UserPreferencesDTO
import kr.co.talvatix.tada.model.UserVehicleDTO
import kr.co.talvatix.tada.model.server.UserAcceptQuataTixParams
import kr.co.talvatix.tada.model.server.UserChangePhoneNumberParams
import kr.co.talvatix.tada.model.server.UserGetAddressParams
import kr.co.talvatix.tada.model.server.UserGetPaymentProfileParams
import kr.co.talvatix.tada.model.server.UserGetPickupPointParams
import kr.co.talvatix.tada.model.server.UserGetPickupPointResult
import kr.co.talvatix.tada.model.server.UserGetPreferencesParams
import kr.co.talvatix.tada.model.server.UserGetRideAvailabilityParams
import kr.co.talvatix.tada.model.server.UserGetRideAvailabilityResult
import kr.co.talvatix.tada.model.server.UserGetRideDriverVirtualPhoneNumberParams
import kr.co.talvatix.tada.model.server.UserGetRideDriverVirtualPhoneNumberResult
import kr.co.talvatix.tada.model.server.UserGetUserStatusParams
import kr.co.talvatix.tada.model.server.UserGetUserStatusResult
import kr.co.talvatix.tada.model.server.UserGetWebRedirectUrlParams
import kr.co.talvatix.tada.model.server.UserGetWebRedirectUrlResult
import kr.co.talvatix.tada.model.server.UserListFailedPaymentsParams
import kr.co.talvatix.tada.model.server.UserListFavoritePlacesParams
import kr.co.talvatix.tada.model.server.UserListNearbyVehiclesParams
import kr.co.talvatix.tada.model.server.UserListNearbyVehiclesResult
import kr.co.talvatix.tada.model.server.UserListPaymentMethodsParams
import kr.co.talvatix.tada.model.server.UserListPaymentProfilesParams
import kr.co.talvatix.tada.model.server.UserListRideEstimationsParams
import kr.co.talvatix.tada.model.server.UserListRideEstimationsResult
import kr.co.talvatix.tada.model.server.UserListUserVehiclesParams
import kr.co.talvatix.tada.model.server.UserLogAppReviewParams
import kr.co.talvatix.tada.model.server.UserLogAppSatisfactionParams
import kr.co.talvatix.tada.model.server.UserPrepareCancelRideParams
import kr.co.talvatix.tada.model.server.UserPrepareCancelRideResult
import kr.co.talvatix.tada.model.server.UserRegisterCouponParams
import kr.co.talvatix.tada.model.server.UserRegisterCouponResult
import kr.co.talvatix.tada.model.server.UserRequestRideParams
import kr.co.talvatix.tada.model.server.UserRequestRideResult
import kr.co.talvatix.tada.model.server.UserSearchPlacesParams
import kr.co.talvatix.tada.model.server.UserSearchPlacesResult
import kr.co.talvatix.tada.model.server.UserSendBusinessPaymentProfileActivationEmailParams
import kr.co.talvatix.tada.model.server.UserSendBusinessPaymentProfileActivationEmailResult
import kr.co.talvatix.tada.model.server.UserUpdatePaymentMethodOfPaymentProfileParams
import kr.co.talvatix.tada.model.server.UserUpdatePreferencesParams
import kr.co.talvatix.tada.model.server.UserUpdateRideBizReasonParams
import kr.co.talvatix.tada.model.server.UserUpdateRideBizReasonResult
import kr.co.talvatix.tada.rider.root.main.RideRequest
import kr.co.talvatix.tada.rider.root.main.RouteLocation
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Holds no state of its own beyond the two lazily obtained handles. Every cached value it touches
 * lives in prefs, which other code reads, so each prefs write here is visible app-wide.
 */
class RideContext(
    val context: Context,
    private val apiLazy: Lazy<TadaApi>,
    val prefs: PreferencesStore,
    private val eventLogger: RideAnalytics,
) {

    /**
     * Each access calls apiLazy.get(). A Dagger Lazy builds its instance on the first get and
     * returns the same instance afterwards, so the API object is not created until some method
     * first needs it.
     */
    val api: TadaApi get() = apiLazy.get()
    /**
     * Obtained with Kotlin's synchronized lazy on first access. In this class the only use is
     * recording the two precondition failures in requestRide.
     */
    val errorReporter: FirebaseCrashlytics by lazy { FirebaseCrashlytics.getInstance() }

    fun searchPlaces(
        keyword: String,
        type: UserSearchPlacesParams.Hint.Type,
        location: Location?,
    ): Single<List<UserSearchPlacesResult.Place>> {
        // A null location is passed through inside the hint rather than dropped, so the search can
        // run without a position.
        val params = UserSearchPlacesParams(
            keyword = keyword,
            hint = UserSearchPlacesParams.Hint(
                type = type,
                location = location,
            ),
        )
        // Only the places list reaches the caller; the rest of the search result is discarded.
        // Nothing is cached.
        return api.searchPlaces(params).map { it.places }.subscribeOnIo()
    }

    fun sendBusinessPaymentProfileActivationEmail(
        params: UserSendBusinessPaymentProfileActivationEmailParams,
    ): Single<UserSendBusinessPaymentProfileActivationEmailResult> {
        // Passes the caller's params straight through and caches nothing.
        return api.sendBusinessPaymentProfileActivationEmail(params).subscribeOnIo()
    }

    /** updatePaymentMethodOfPaymentProfile, as the ride payment updater calls it. */
    fun updatePaymentMethod(paymentProfileId: String, paymentMethodId: String): Completable =
        updatePaymentMethodOfPaymentProfile(paymentProfileId, paymentMethodId)

    /** updatePaymentMethodOfPaymentProfile, as the payment profile screens call it. */
    fun updatePaymentProfile(paymentProfileId: String, paymentMethodId: String): Completable =
        updatePaymentMethodOfPaymentProfile(paymentProfileId, paymentMethodId)

    /** Deletes the profile on the server, then drops it from the cached profile list. */
    fun deletePaymentProfile(paymentProfileId: String): Completable =
        api.deletePaymentProfile(kr.co.talvatix.tada.model.server.UserDeletePaymentProfileParams(paymentProfileId))
            .doOnSuccess {
                // Filters by id, keeping the order of the rest: cached [A, B, C] with B deleted
                // becomes [A, C]. An id that is not cached leaves the list as it was. On a server
                // error the cache is not touched.
                prefs.paymentProfiles.value = prefs.paymentProfiles.value.filterNot { it.id == paymentProfileId }
            }
            .subscribeOnIo()
            .ignoreElement()

    /**
     * Shared target of updatePaymentMethod, updatePaymentProfile and bindPaymentMethod. The
     * Completable discards the response once the cache has been patched.
     */
    fun updatePaymentMethodOfPaymentProfile(
        paymentProfileId: String,
        paymentMethodId: String,
    ): Completable {
        val params = UserUpdatePaymentMethodOfPaymentProfileParams(
            paymentProfileId = paymentProfileId,
            paymentMethodId = paymentMethodId,
        )
        return api.updatePaymentMethodOfPaymentProfile(params)
            .doOnSuccess {
                // The match uses the id of the profile the server returned, not the requested
                // paymentProfileId, and keeps list order. If the response has no profile, no
                // cached profile can match its null id, so the list stays unchanged. Order is
                // kept, so [A, B] with B returned becomes [A, B'].
                prefs.paymentProfiles.value = prefs.paymentProfiles.value.mapNotNull { paymentProfile ->
                    if (paymentProfile.id == it.paymentProfile?.id) it.paymentProfile else paymentProfile
                }
            }
            .subscribeOnIo()
            .ignoreElement()
    }

    fun updatePreferences(
        firstFlag: Boolean? = null,
        secondFlag: Boolean? = null,
        thirdFlag: Boolean? = null,
        informativeNotificationEnabled: Boolean? = null,
    ): Single<Optional<UserPreferencesDTO>> {
        // A null flag stays null in the params, so only the flags the caller passes are sent. The
        // last two params fields are always null here.
        return api.updatePreferences(
            UserUpdatePreferencesParams(
                firstFlag?.let(::BoolValue),
                secondFlag?.let(::BoolValue),
                thirdFlag?.let(::BoolValue),
                informativeNotificationEnabled?.let(::BoolValue),
                null,
                null,
            ),
        )
            .map { Optional(it.preferences) }
            .doOnSuccess { prefs.userPreferences.value = it.value }
            .subscribeOnIo()
    }

    /**
     * Returns the raw result and leaves prefs untouched, unlike the preference and payment calls.
     */
    fun updateRideBizReason(rideId: String, bizReason: String?): Single<UserUpdateRideBizReasonResult> {
        return api.updateRideBizReason(
            UserUpdateRideBizReasonParams(
                rideId,
                // The params require a reason; a null one is sent as empty text.
                bizReason.orEmpty(),
            ),
        )
            .subscribeOnIo()
    }

    fun acceptQuataTix(
        acceptToken: String,
        termIds: List<String>,
    ): Completable {
        val params = UserAcceptQuataTixParams(acceptToken, termIds)
        // Completes when the server accepts the terms; the result body is dropped.
        return api.acceptQuataTix(params)
            .subscribeOnIo()
            .ignoreElement()
    }

    /**
     * Unlike the other Completable calls, the response is discarded before subscribeOnIo is
     * applied; both orders end in a Completable that completes on success.
     */
    fun changePhoneNumber(token: String): Completable {
        val params = UserChangePhoneNumberParams(verifiedPhoneNumberToken = token)
        return api.changePhoneNumber(params)
            .ignoreElement()
            .subscribeOnIo()
    }

    fun getAddress(location: Location): Single<AddressedLocation> {
        val params = UserGetAddressParams(location)
        return api.getAddress(params)
            .map {
                // A response without a location makes the !! throw inside map, which RxJava turns
                // into an error on the Single rather than a crash.
                it.location!!
            }
            .subscribeOnIo()
    }

    fun getPaymentProfile(paymentProfileId: String): Single<PaymentProfileDTO> {
        val params = UserGetPaymentProfileParams(paymentProfileId)
        return api.getPaymentProfile(params)
            .map {
                // A missing profile fails the Single the same way, and then the cache write below
                // does not run.
                it.paymentProfile!!
            }
            .doOnSuccess {
                // Removes any cached copy with this id, then appends the fresh one at the end, so
                // order can change: [A, B, C] refreshed for B becomes [A, C, B]. A profile not yet
                // cached is simply added.
                prefs.paymentProfiles.value = prefs.paymentProfiles.value.filter { paymentProfile ->
                    paymentProfile.id != paymentProfileId
                } + it
            }
            .subscribeOnIo()
    }

    fun getPickupPoint(
        route: Route,
        rideType: String?,
    ): Single<UserGetPickupPointResult> {
        // Unlike getRideAvailability, the destination location is read without a null check, and
        // waypoints keep their route order.
        return api.getPickupPoint(
            UserGetPickupPointParams(
                origin = route.origin.location,
                destination = route.destination.location,
                waypoints = route.waypoints.map { it.location },
                rideType = rideType?.toStringValue(),
            ),
        ).subscribeOnIo()
    }

    fun getPreferences(): Single<Optional<UserPreferencesDTO>> {
        // The Optional lets a response without preferences still succeed; prefs then receives the
        // Optional's value, which may be null.
        return api.getPreferences(UserGetPreferencesParams())
            .map { Optional(it.preferences) }
            .doOnSuccess {
                prefs.userPreferences.value = it.value
            }
            .subscribeOnIo()
    }

    /**
     * Convenience form that spreads the Route into the overload below, passing isSynovia through
     * unchanged.
     */
    fun getRideAvailability(route: Route, isSynovia: Boolean?): Single<UserGetRideAvailabilityResult> {
        return getRideAvailability(
            origin = route.origin,
            destination = route.destination,
            waypoints = route.waypoints,
            isSynovia = isSynovia,
        )
    }

    fun getRideAvailability(
        origin: RouteLocation,
        destination: RouteLocation?,
        waypoints: List<RouteLocation>,
        isSynovia: Boolean?,
    ): Single<UserGetRideAvailabilityResult> {
        // A null destination is sent as a null location, and a null isSynovia is left unset
        // rather than sent as false.
        return api.getRideAvailability(
            UserGetRideAvailabilityParams(
                origin = origin.location,
                destination = destination?.location,
                waypoints = waypoints.map { it.location },
                isSynovia = isSynovia?.let(::BoolValue),
            ),
        ).subscribeOnIo()
    }

    /**
     * Fetched per ride id on each call; the number is not cached here.
     */
    fun getRideDriverVirtualPhoneNumber(rideId: String): Single<UserGetRideDriverVirtualPhoneNumberResult> {
        return api.getRideDriverVirtualPhoneNumber(
            UserGetRideDriverVirtualPhoneNumberParams(
                rideId = rideId,
            ),
        ).subscribeOnIo()
    }

    /**
     * Main sync point for the rider's account state. Every field write below runs on each
     * successful call, so a null field in the response overwrites the stored value with null, for
     * example greetingText or subscriptionMenuUrl.
     */
    fun getUserStatus(): Single<UserGetUserStatusResult> {
        return api.getUserStatus(UserGetUserStatusParams()).doOnSuccess {
            // Writes only when the flag is not already true, so repeated syncs do not write the
            // same value again.
            if (prefs.userStatusSynced.value != true) {
                prefs.userStatusSynced.value = true
            }

            // Analytics are handed over before any prefs write, on every successful call.
            eventLogger.logBrazeEvents(it.brazeEvents)
            prefs.user.value = it.user
            prefs.userStatus.set(it.userStatus)
            prefs.subscriptionMenuUrl.value = it.subscriptionMenuUrl?.value
            prefs.invitationMenuItem.value = it.invitationMenu
            prefs.shouldShowCouponBadge.set(it.couponNewBadge)
            prefs.menuBanners.value = it.sideMenuBanners
            prefs.homeBanners.value = it.homeBanners
            prefs.greetingText.value = it.greetingText?.value
            prefs.synoviaComingSoonPopupBody.value = it.synoviaComingSoonPopupBody?.value

            // A null userStatus leaves both dismissal flags as they are. Otherwise the quataTix
            // dismissal is reset whenever the user has no quataTix, and the phone dismissal
            // whenever the number is verified.
            it.userStatus?.let { userStatus ->
                if (!userStatus.hasQuataTix) {
                    prefs.dismissedQuataTix.reset()
                }
                if (userStatus.isPhoneNumberVerified) {
                    prefs.dismissedPhoneVerification.reset()
                }
            }
            // Unlike the plain fields above, a null scheduledRide or ride leaves its handler
            // untouched instead of clearing it.
            it.scheduledRide?.let { ride ->
                prefs.notificationHandler.update(ride)
            }

            it.ride?.let { ride ->
                prefs.rideHandler.updateRide(ride)
            }
        }.subscribeOnIo()
    }

    fun getWebRedirectUrl(
        deepLink: String,
    ): Single<UserGetWebRedirectUrlResult> {
        // The deep link is sent as given, and the result is returned without caching.
        return api.getWebRedirectUrl(
            UserGetWebRedirectUrlParams(
                deeplink = deepLink,
            ),
        ).subscribeOnIo()
    }

    fun listFailedPayments(): Single<List<PaymentDTO>> {
        val params = UserListFailedPaymentsParams()
        return api.listFailedPayments(params)
            .map {
                // Failed payments are returned only, never cached, so each call fetches them
                // afresh.
                it.failedPayments
            }
            .subscribeOnIo()
    }

    /**
     * The fetched list replaces prefs.favoritePlaces as a whole; an empty response empties the
     * cache.
     */
    fun listFavoritePlaces(): Single<List<FavoritePlaceDTO>> {
        val params = UserListFavoritePlacesParams()
        return api.listFavoritePlaces(params)
            .map { it.favoritePlaces }
            .doOnSuccess { prefs.favoritePlaces.value = it }
            .subscribeOnIo()
    }

    /**
     * A null serviceTypes is sent as an empty list (no ride-type filter).
     */
    fun listNearbyVehicles(location: Location, serviceTypes: List<String>?): Single<List<UserListNearbyVehiclesResult.TypedVehicleLocation>> {
        // Only the vehicle locations reach the caller; nothing is cached.
        return api.listNearbyVehicles(UserListNearbyVehiclesParams(location, serviceTypes.orEmpty()))
            .map { it.vehicleLocations }
            .subscribeOnIo()
    }

    /** The API, in call form. */
    fun api(): TadaApi = api

    /** Binds [paymentMethodId] to the profile [paymentProfileId] (updatePaymentMethodOfPaymentProfile). */
    fun bindPaymentMethod(paymentProfileId: String, paymentMethodId: String): Completable =
        updatePaymentMethodOfPaymentProfile(paymentProfileId, paymentMethodId)

    /** listPaymentMethods / listPaymentProfiles, under the names the unpaid screen uses. */
    fun fetchPaymentMethods(): Single<List<PaymentMethodDTO>> = listPaymentMethods()

    fun fetchPaymentProfiles(): Single<List<PaymentProfileDTO>> = listPaymentProfiles()

    /** Fetches the payment methods and stores them (listPaymentMethods). */
    fun refreshPaymentMethods(): Single<List<PaymentMethodDTO>> = listPaymentMethods()

    /** Fetches the payment profiles and stores them (listPaymentProfiles). */
    fun refreshPaymentProfiles(): Single<List<PaymentProfileDTO>> = listPaymentProfiles()

    /**
     * Shared target of fetchPaymentMethods and refreshPaymentMethods, so all three names overwrite
     * prefs.paymentMethods with the full fetched list.
     */
    fun listPaymentMethods(): Single<List<PaymentMethodDTO>> {
        val params = UserListPaymentMethodsParams()
        return api.listPaymentMethods(params)
            .map { it.paymentMethods }
            .doOnSuccess { prefs.paymentMethods.value = it }
            .subscribeOnIo()
    }

    /**
     * Shared target of fetchPaymentProfiles and refreshPaymentProfiles. It replaces the whole
     * cached list, unlike the per-profile patches in getPaymentProfile and deletePaymentProfile.
     */
    fun listPaymentProfiles(): Single<List<PaymentProfileDTO>> {
        val params = UserListPaymentProfilesParams()
        return api.listPaymentProfiles(params)
            .map {
                it.paymentProfiles
            }
            .doOnSuccess {
                prefs.paymentProfiles.value = it
            }
            .subscribeOnIo()
    }

    /**
     * isSynovia is required here, but nullable in getRideAvailability. scheduledPickupAt, when
     * given, is wrapped as a Timestamp; null sends no time.
     */
    fun listRideEstimations(
        route: Route,
        couponId: String?,
        paymentMethodId: String?,
        paymentProfileId: String?,
        scheduledPickupAt: Long? = null,
        rideTypes: List<String> = emptyList(),
        rideRequestTypes: List<RideTiming> = emptyList(),
        isSynovia: Boolean,
        vehicleId: String?,
        // The estimation params carry no request tags; they are sent with the ride request.
        @Suppress("UNUSED_PARAMETER") userRequestTags: List<RideDTO.RideUserRequestTag> = emptyList(),
    ): Single<UserListRideEstimationsResult> {
        // Empty rideTypes and rideRequestTypes are sent as empty lists. Only isSynovia is always
        // wrapped, even when false.
        val params = UserListRideEstimationsParams(
            origin = route.origin.location,
            destination = route.destination.location,
            couponId = couponId?.toStringValue(),
            paymentMethodId = paymentMethodId?.toStringValue(),
            paymentProfileId = paymentProfileId?.toStringValue(),
            scheduledPickUpAt = scheduledPickupAt?.let(::Timestamp),
            rideTypes = rideTypes,
            rideRequestTypes = rideRequestTypes,
            waypoints = route.waypoints.map { it.location },
            isSynovia = BoolValue(isSynovia),
            userVehicleId = vehicleId?.toStringValue(),
        )
        // The estimation result is returned as is; its token is what requestRide later needs
        // through RideRequest.estimationInfo.
        return api.listRideEstimations(params).subscribeOnIo()
    }

    /**
     * The fetched vehicles replace prefs.userVehicles as a whole.
     */
    fun listUserVehicles(): Single<List<UserVehicleDTO>> {
        return api.listUserVehicles(UserListUserVehiclesParams())
            .map { it.vehicles }
            .doOnSuccess {
                prefs.userVehicles.value = it
            }
            .subscribeOnIo()
    }

    /**
     * Registers a vehicle; a response without the vehicle fails the Single.
     */
    fun createUserVehicle(params: kr.co.talvatix.tada.model.server.UserCreateUserVehicleParams): Single<UserVehicleDTO> {
        // Unlike listUserVehicles, the new vehicle is not added to prefs.userVehicles here.
        return api.createUserVehicle(params)
            .map { it.vehicle!! }
            .subscribeOnIo()
    }

    /**
     * Records the allowed flag and completes; the response is discarded.
     */
    fun logAppReview(allowed: Boolean): Completable {
        val params = UserLogAppReviewParams(allowed)
        return api.logAppReview(params)
            .subscribeOnIo()
            .ignoreElement()
    }

    fun logAppSatisfaction(satisfied: Boolean): Completable {
        val params = UserLogAppSatisfactionParams(satisfied)
        return api.logAppSatisfaction(params)
            .subscribeOnIo()
            .ignoreElement()
    }

    /**
     * Returns the server's result unchanged; nothing here cancels the ride or changes prefs.
     */
    fun prepareCancelRide(rideId: String): Single<UserPrepareCancelRideResult> {
        val params = UserPrepareCancelRideParams(rideId)
        return api.prepareCancelRide(params)
            .subscribeOnIo()
    }

    /**
     * Fetches the stored current ride again (u/GetRide) and hands the returned ride to the ride
     * handler, like the other calls that copy results into prefs. Completes empty when no ride is
     * stored.
     */
    fun fetchCurrentRide(): Maybe<UserGetRideResult> {
        // The ride id is read when this method is called, not when the Maybe is subscribed, so a
        // ride stored later is not picked up by an already built Maybe.
        val rideId = prefs.rideHandler.getCurrentRide()?.id ?: return Maybe.empty()
        // A result without a ride still succeeds and leaves the handler as it was; toMaybe then
        // emits the result.
        return api.getRide(UserGetRideParams(rideId))
            .subscribeOnIo()
            .doOnSuccess { result -> result.ride?.let { prefs.rideHandler.updateRide(it) } }
            .toMaybe()
    }

    fun registerCoupon(code: String): Single<UserRegisterCouponResult> {
        val params = UserRegisterCouponParams(code)
        // The code is sent as given, with no trimming or validation.
        return api.registerCoupon(params)
            .subscribeOnIo()
    }

    /**
     * Ordering matters here: the side effects below run at call time, before the precondition
     * checks and without a subscriber.
     */
    fun requestRide(
        rideRequest: RideRequest
    ): Single<UserRequestRideResult> {
        val route = rideRequest.route
        val estimationInfo = rideRequest.estimationInfo
        val scheduledPickupAt = rideRequest.scheduledPickupAt
        val origin = route.origin
        val destination = route.destination

        // Because these writes come first, the request and recent origin and destination are
        // stored even when the method then returns an error.
        prefs.currentRideRequest.set(rideRequest)
        prefs.addRecentOrigin(origin)
        prefs.addRecentDestination(destination)

        // An estimation is required and scheduled pickups are rejected
        if (estimationInfo == null) {
            // Each rejected precondition is recorded in Crashlytics and returned as an errored
            // Single, so the API is not called.
            val error = IllegalStateException()
            errorReporter.recordException(error)
            return Single.error(error)
        }
        // Only immediate rides get past this check, which is why the params below always send a
        // null scheduledPickUpAt.
        if (scheduledPickupAt != null) {
            val error = IllegalStateException()
            errorReporter.recordException(error)
            return Single.error(error)
        }

        // estimationInfo is a local val checked above, so Kotlin treats it as non-null for the
        // token here and for the uuid in the success handler.
        return api.requestRide(
            UserRequestRideParams(
                origin = origin.location,
                destination = destination.location,
                rideType = rideRequest.rideType,
                paymentMethodId = rideRequest.paymentMethodId?.toStringValue(),
                couponId = rideRequest.coupon?.id?.toStringValue(),
                estimationToken = estimationInfo.token,
                originSource = origin.source,
                destinationSource = destination.source,
                paymentProfileId = rideRequest.paymentProfileId?.toStringValue(),
                bizReason = rideRequest.bizReason?.toStringValue(),
                pickupPointToken = rideRequest.pickupPointToken?.toStringValue(),
                scheduledPickUpAt = null,
                waypoints = route.waypoints.map { it.location },
                userVehicleId = rideRequest.vehicleId?.toStringValue(),
                userRequestTags = rideRequest.userRequestTags,
            ),
        ).subscribeOnIo().doOnSuccess {
            // A response without a ride skips both the handler update and the request event.
            val ride = it.ride ?: return@doOnSuccess
            prefs.rideHandler.updateRide(ride)
            // The estimation's uuid is logged with the ride, tying the request event to the
            // estimation it was priced from.
            eventLogger.logRideRequest(ride, estimationInfo.uuid)
        }
    }
}
