/*
 * Builds the marker for the matched driver's vehicle as an observable, emitting an empty Optional
 * when no vehicle location is known. When the ride's isSynovia flag is true, the icon is the
 * driver's profile photo drawn onto the car-driver drawable. That icon is cached in the owner's
 * markerImages by profile URL, so later calls reuse it. Otherwise a vehicle marker is built from
 * the ride-type icon. An error or an empty result while loading the photo falls back to the
 * owner's pin image.
 */
package app.ride.cancel.matched

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import androidx.core.graphics.applyCanvas
import androidx.core.graphics.drawable.toBitmap
import app.rider.api.GlideApp
import app.map.overlay.MarkerFactory
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.OverlayImage
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import app.util.dpToFloatPx
import app.util.dpToPixels
import app.util.rideType
import androidx.core.content.ContextCompat

internal class DriverMarkerProvider(
    private val owner: PickupPresenter,
    private val params: PickupPresenter.PickupParams
) : Function0<Observable<Optional<Marker>>> {

    override fun invoke(): Observable<Optional<Marker>> = params.vehicleLocation.let { vehicleLocation ->
        if (vehicleLocation != null) {
            val ride = params.ride
            // A null isSynovia counts as false, so only an explicit true takes the profile-photo
            // path.
            val markerSource = if (ride.isSynovia?.value ?: false) {
                val profileUrl = ride.driver?.profileUrl
                // The order of checks matters: a cached image wins, then a null URL uses the pin
                // image, and only after both is a network load started.
                val driverMarker = owner.markerImages[profileUrl].let { image ->
                    if (image != null) {
                        Observable.just(image)
                    } else if (profileUrl == null) {
                        Observable.just(owner.pinImage)
                    } else {
                        val context = owner.context
                        // The photo is scaled to a 30 dp square and cropped to a circle before it
                        // is combined with the car icon.
                        val request = GlideApp.with(context).asBitmap().override(context.dpToPixels(30), context.dpToPixels(30)).circleCrop()
                        Single.create(ImageSingleSource(request, profileUrl!!)).map {
                            val driverIcon = ContextCompat.getDrawable(owner.context, R.drawable.ic_car_driver)?.toBitmap() ?: throw Exception("'ic_car_driver' does not exit.")
                            // The new bitmap is the car icon's size and uses the icon's config, or
                            // ARGB_8888 when that is null; the circular photo is drawn over it,
                            // offset 3 dp from the top-left corner.
                            Bitmap.createBitmap(driverIcon.width, driverIcon.height, driverIcon.config ?: Bitmap.Config.ARGB_8888).applyCanvas {
                                drawBitmap(driverIcon, Matrix(), null)
                                drawBitmap(it, owner.context.dpToFloatPx(3F), owner.context.dpToFloatPx(3F), null)
                            }
                        }.map {
                            OverlayImage.fromBitmap(it)
                        }.doOnSuccess {
                            // The image is cached only on success, so a failed or empty load is
                            // tried again the next time the provider is invoked.
                            owner.markerImages[profileUrl] = it
                        }.toObservable().defaultIfEmpty(owner.pinImage).onErrorReturnItem(owner.pinImage)
                    }
                }.map {
                    Marker().apply {
                        position = LatLng(vehicleLocation.lat, vehicleLocation.lng)
                        icon = it
                        anchor = PointF(0.5F, 0.5F)
                        globalZIndex = 2
                        isHideCollidedSymbols = true
                    }
                }
                driverMarker
            } else {
                // This path gives a single marker at once and never reads or writes the image
                // cache.
                Observable.just(MarkerFactory.createVehicleMarker(owner.resourceProvider.getRideTypeIconRes(params.ride.rideType), vehicleLocation))
            }
            markerSource.map(::Optional)
        } else {
            Observable.just(Optional<Marker>(null))
        }
    }
}
