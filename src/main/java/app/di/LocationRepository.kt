/*
 * Supplies the device position as Rx streams from a reactive location provider. A one-shot lookup
 * races a fresh device fix against a delayed last-known fallback. Continuous updates are built
 * once per request and shared among subscribers through locationCache. Both paths write each
 * position they emit into locationSubject and the last-known-location preference, and
 * getLocationStream exposes that subject read-only.
 */
package app.di

import android.content.Context
import app.location.settings.TimedLocation
import app.prefs.storage.NullablePreference
import app.map.base.BaseMapView
import com.google.android.gms.location.LocationRequest
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kr.co.talvatix.tada.model.Location
import java.util.concurrent.TimeUnit

import io.reactivex.rxjava3.subjects.BehaviorSubject
import pl.charmas.android.reactivelocation2.ReactiveLocationProvider
import pl.charmas.android.reactivelocation2.ReactiveLocationProviderConfiguration
import hu.akarnokd.rxjava3.bridge.RxJavaBridge

class LocationRepository(
    val context: Context,
    val lastKnownLocationPrefsItem: NullablePreference<*, Location>
)  {
    /**
     * GPS 기반 위치 정보 provider
     */
    val locationProvider = ReactiveLocationProvider(
        context, ReactiveLocationProviderConfiguration.builder().setRetryOnConnectionSuspended(true).build()
    )

    /**
     * 추출된 위치정보 전체 stream
     */
    val locationSubject = BehaviorSubject.create<MyLocation>()

    /** The same stream of the device's own locations, under the name some callers use. */
    val myLocationSubject: BehaviorSubject<MyLocation>
        get() = locationSubject

    /**
     * 최근에 시작한 위치 추출 작업 결과 cache
     *
     */
    var locationCache = HashMap<LocationRequest, Observable<MyLocation>>()

    /**
     * hide() hands out the subject as a plain Observable, so callers cannot push values into it.
     */
    fun getLocationStream(): Observable<MyLocation> {
        return locationSubject.hide()
    }

    /**
     * Converts the provider's RxJava 2 stream to RxJava 3 and wraps each fix in a TimedLocation.
     */
    fun getUpdatedLocation(request: LocationRequest): Observable<TimedLocation> {
        return RxJavaBridge.toV3Observable(locationProvider.getUpdatedLocation(request))
            .map(LocationCompatMapper)
    }

    /**
     * 요청 간격 안에 받은 GPS 위치를 우선 사용하고, 그렇지 않으면 마지막으로 알려진 위치를 사용
     */
    fun getLocationWithFallback(
        request: LocationRequest,
        fromClick: Boolean
    ): Single<MyLocation> {
        // Freshness is measured from the moment this method is called, not from when the returned
        // Single is subscribed.
        val requestTime = System.currentTimeMillis()

        // firstOrError turns an empty last-known result into an error. That lets onErrorReturn
        // handle both an empty lookup and a failing one, falling back first to the stored
        // preference and then to BaseMapView.DEFAULT_LOCATION.
        val fallbackLocation = RxJavaBridge.toV3Observable(locationProvider.lastKnownLocation)
            .map { TimedLocation(it) }
            .firstOrError()
            .map(LocationResultMapper(fromClick))
            .onErrorReturn {
                var initialLocation = lastKnownLocationPrefsItem.get()
                if (initialLocation == null) {
                    initialLocation = BaseMapView.DEFAULT_LOCATION
                }
                MyLocation(
                    initialLocation,
                    MyLocation.LocationRequestType.LAST_KNOWN,
                    fromClick
                )
            }

        // 기기에서 받은 직접 위치정보
        val deviceLocation = getUpdatedLocation(request)
            .timeout(UPDATE_INTERVAL_MS, TimeUnit.MILLISECONDS)
            .firstOrError()
            .map(LocationResultMapper(fromClick))
            .filter(FreshLocationFilter(request, requestTime))
            .onErrorResumeWith(Maybe.empty())

        // Whichever source emits first wins, and the other is disposed. Example with a 10000 ms
        // interval: a fix after 3000 ms wins. If no fix arrives within the 5000 ms timeout, the
        // device Maybe completes empty and the fallback arrives after about 10000 ms.
        return deviceLocation.toObservable().mergeWith(
            fallbackLocation.delay(request.interval, TimeUnit.MILLISECONDS)
        )
            .firstOrError()
            .doOnSuccess {
                // Every result, a fallback included, becomes the stored last-known location and is
                // pushed to locationSubject.
                lastKnownLocationPrefsItem.set(it.location)
                locationSubject.onNext(it)
            }
    }

    /**
     * 요청별로 공유되는 GPS 자동 갱신 위치 stream
     */
    fun getSharedLocationUpdates(request: LocationRequest): Observable<MyLocation> {
        // The lock makes concurrent callers with the same request share one cached stream instead
        // of each building its own.
        synchronized(locationCache)
        {
            // doOnNext sits before share(), so its side effects run once per update rather than
            // once per subscriber. share() keeps a single provider subscription while any
            // subscriber is active, and subscribes again after the last one has left.
            return locationCache.getOrPut(request) {
                getUpdatedLocation(request)
                    .map(ToLocationMapper)
                    .map(GpsRefreshMapper)
                    .doOnNext {
                        locationSubject.onNext(it)
                        lastKnownLocationPrefsItem.set(it.location)
                    }
                    .share()
            }
        }
    }

    companion object {
        /**
         * 5000 ms, which bounds how long a one-shot lookup waits for its first device fix.
         */
        val UPDATE_INTERVAL_MS = TimeUnit.MILLISECONDS.toMillis(5000)
    }
}
