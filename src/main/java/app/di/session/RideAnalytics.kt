/*
 * Extends RideViewAnalytics and, on construction, installs itself as SharedHolder.dispatcher and
 * follows the stored user so that the inherited analytics object, Crashlytics, Braze and Branch
 * all carry the current user id. Registered events are also mirrored to the server as CLICK_VIEW
 * logs tagged with the current ride. The remaining helpers either build Bundles for
 * analytics.logEvent or serialize a payload with the inherited Moshi client and send it through
 * buildLogEventCompletable. Server failures are swallowed by the ErrorIgnorer objects.
 */
package app.di.session

import android.app.Application
import android.os.Bundle
import app.analytics.event.RideViewAnalytics
import app.codeform.input.SharedHolder
import app.rider.api.RiderState
import app.rider.api.UserApi as TadaApi
import app.util.paramIfNotNull
import app.util.subscribeOnIoSingle
import com.appboy.Appboy
import com.appboy.models.outgoing.AppboyProperties
import com.squareup.moshi.Moshi
import dagger.Lazy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.tada.model.BrazeEvent
import kr.co.talvatix.tada.model.Location
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.logging.UserClickViewPayload
import kr.co.talvatix.tada.model.logging.UserRideAvailabilityIssuePayload
import kr.co.talvatix.tada.model.server.UserListNearbyVehiclesResult
import kr.co.talvatix.tada.model.server.UserLogEventParams
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.branch.referral.Branch

/**
 * apiLazy defers creating the API until the first server log, which happens inside
 * buildLogEventCompletable.
 */
class RideAnalytics(
    application: Application,
    moshi: Moshi,
    private val prefs: RiderState,
    private val apiLazy: Lazy<TadaApi>
) : RideViewAnalytics(application, moshi) {
    init {
        // Assigned in init, so SharedHolder holds whichever instance was constructed most
        // recently.
        SharedHolder.dispatcher = this

        // An empty optional yields a null user, which clears the analytics id, switches Braze to
        // an empty id and logs out of Branch. Stream errors go to ErrorIgnorerOne and are dropped.
        prefs.user.observe().subscribeBy(ErrorIgnorerOne) { userOptional ->
            val user = userOptional.value
            logger.debug("setUserId: ${user?.id}")
            analytics.setUserId(user?.id)
            if (user != null) {
                // Crashlytics receives an id only when a user is present, and a null user leaves
                // it unchanged here.
                FirebaseCrashlytics.getInstance().setUserId(user.id)
            }
            // Braze queues the user change on its own executor and ignores it while disabled.
            Appboy.getInstance(application).changeUser(user?.id.orEmpty())
            // Set or clear the user identity in the attribution SDK.
            if (user != null) {
                Branch.getInstance().setIdentity(user.id)
            } else {
                Branch.getInstance().logout()
            }
        }
    }

    override fun register(name: String, listener: (ParametersBuilder) -> Unit) {
        // The parent records the event first, then the same name goes to the server with the
        // current ride's id and status name, both empty strings when there is no ride. Failures
        // are dropped by ErrorIgnorerThree.
        super.register(name, listener)
        buildLogEventCompletable(
            UserLogEventParams.EventKey.CLICK_VIEW,
            client.adapter(UserClickViewPayload::class.java)
                .toJson(UserClickViewPayload(name, ride?.id.orEmpty(), ride?.status?.name.orEmpty()))
        ).subscribeBy(ErrorIgnorerThree)
    }

    override fun addViewName(event: ParametersBuilder, view: String) {
        super.addViewName(event, view)
        // The uuid is read at call time from the current ride request's estimation info, and a
        // null anywhere in that chain passes null.
        event.paramIfNotNull<String>("ride_estimation_uuid", prefs.currentRideRequest.value?.estimationInfo?.uuid)
    }

    /**
     * Recomputed from the ride handler on every access, so register tags each event with the ride
     * that is current at that moment.
     */
    override val ride: RideDTO?
        get() = prefs.rideHandler.getCurrentRide()

    fun logBrazeEvents(events: List<BrazeEvent>) {
        // Each event becomes one Braze custom event with all of its property entries added, and an
        // empty list logs nothing.
        events.forEach { event ->
            Appboy.getInstance(application).logCustomEvent(event.eventName, AppboyProperties().apply {
                event.properties.forEach { addProperty(it.key, it.value) }
            })
        }
    }

    fun logConfirmOrigin(rideType: String, rideEstimationUuid: String?) {
        val bundle = Bundle()
        bundle.putString("ride_type", rideType)
        // When the uuid is absent the key is omitted rather than set to null.
        rideEstimationUuid?.let { bundle.putString("ride_estimation_uuid", it) }
        analytics.logEvent("confirm_origin_confirm", bundle)
    }

    fun logSurgePopupConfirm(accepted: Boolean, multiple: Int, rideEstimationUuid: String?) {
        val bundle = Bundle()
        bundle.putString("accepted", accepted.toString())
        // accepted is stored as the string "true" or "false", and multiple is widened to a long
        // under surge_percentage.
        bundle.putLong("surge_percentage", multiple.toLong())
        rideEstimationUuid?.let { bundle.putString("ride_estimation_uuid", it) }
        analytics.logEvent("confirm_surge_popup", bundle)
    }

    fun logNearbyVehicles(userLocation: Location, vehicleLocations: List<UserListNearbyVehiclesResult.TypedVehicleLocation>, screenName: String) {
        val bundle = Bundle()
        bundle.putDouble("lat", userLocation.lat)
        bundle.putDouble("lng", userLocation.lng)
        // Each vehicle becomes a nested Bundle with ride_type, lat and lng, and the array keeps
        // list order, which works because Bundle is Parcelable.
        bundle.putParcelableArray("nearby_vehicle_locations", vehicleLocations.map {
            Bundle().apply {
                putString("ride_type", it.rideType)
                putDouble("lat", it.lat)
                putDouble("lng", it.lng)
            }
        }.toTypedArray())
        bundle.putString("screen", screenName)
        analytics.logEvent("nearby_vehicles", bundle)
    }

    fun logRideRequest(ride: RideDTO, rideEstimationUuid: String?) {
        val bundle = Bundle()
        bundle.putString("ride_id", ride.id)
        rideEstimationUuid?.let { bundle.putString("ride_estimation_uuid", it) }
        analytics.logEvent("request_ride", bundle)
    }

    fun logRideAvailabilityIssue(payload: UserRideAvailabilityIssuePayload) {
        // This event goes only to the server, not to the analytics object, and failures are
        // dropped by ErrorIgnorerTwo.
        buildLogEventCompletable(
            UserLogEventParams.EventKey.RIDE_AVAILABILITY_ISSUE,
            client.adapter(UserRideAvailabilityIssuePayload::class.java)
                .toJson(payload)
        ).subscribeBy(ErrorIgnorerTwo)
    }

    /**
     * The timestamp is fixed when this Completable is built, not when it is subscribed.
     * ignoreElement discards the response, leaving only completion or error.
     */
    fun buildLogEventCompletable(eventKey: UserLogEventParams.EventKey, payload: String): Completable =
        apiLazy.get().logEvent(UserLogEventParams(eventKey, payload, System.currentTimeMillis())).subscribeOnIoSingle()
            .ignoreElement()
}
