/*
 * Sends the device's advertising id to the server as a tracking identifier, at most once per
 * five-minute window and only while an access token is stored. The id is read on the IO scheduler
 * and skipped if it equals the last id sent. Otherwise it is posted to the API, and it is saved to
 * prefs only after that call completes. Every error is swallowed.
 */
package app.session

import android.content.Context
import app.ads.AdvertisingIdCallable
import app.rider.api.RiderCrypto
import app.rider.api.RiderRepository
import app.rider.api.RiderState
import app.util.observeOnMainSingle
import app.util.subscribeOnIo
import app.util.toStringValue
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.TrackingIdentifiers
import kr.co.talvatix.tada.model.server.UserUpdateTrackingIdentifiersParams
import java.util.concurrent.TimeUnit

class TrackingIdUpdater(
    private val context: Context,
    private val apiController: RiderRepository,
    private val prefs: RiderState,
    private val cryptoPrefs: RiderCrypto
) {
    private var lastUpdateMillis: Long = 0

    companion object {
        val UPDATE_INTERVAL_MS = TimeUnit.MINUTES.toMillis(5)
    }

    fun updateTrackingIds(reset: Boolean = false) {
        if (reset) {
            lastUpdateMillis = 0
        }

        val now = System.currentTimeMillis()
        // For example, with lastUpdateMillis at 1,000,000, a call at 1,200,000 returns early, and
        // one at 1,300,000 (the full 300,000 ms later) proceeds.
        if (now - lastUpdateMillis < UPDATE_INTERVAL_MS) {
            return
        }

        // The window is stamped before the token check, so a call made without a token still
        // blocks further attempts for five minutes.
        lastUpdateMillis = now
        if (cryptoPrefs.accessTokenPref.get() == null) {
            return
        }

        Single.fromCallable(AdvertisingIdCallable(context))
            .subscribeOnIo()
            .map { optionalAdId ->
                val adId = optionalAdId.value
                // An ad id that was already sent is not sent again
                if (adId == prefs.adId.get()) Optional<String>(null) else Optional(adId)
            }
            .observeOnMainSingle()
            .flatMapCompletable { optionalAdId ->
                val adId = optionalAdId.value
                // A null value means no id was available or it matched the saved one, and the
                // chain then completes without a request.
                if (adId == null) {
                    Completable.complete()
                } else {
                    val trackingIdentifiers = TrackingIdentifiers(adId.toStringValue(), null)
                    apiController.api
                        .updateTrackingIdentifiers(UserUpdateTrackingIdentifiersParams(trackingIdentifiers))
                        .ignoreElement()
                        .subscribeOnIo()
                        .doOnComplete {
                            prefs.adId.set(adId)
                        }
                }
            }
            .onErrorComplete()
            .subscribe()
    }

}
