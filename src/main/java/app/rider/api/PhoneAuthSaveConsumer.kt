package app.rider.api

import app.rx.RawResult
import io.reactivex.rxjava3.functions.Consumer

// Stores the tracking id that was sent with the successful authentication
internal class PhoneAuthSaveConsumer(val function: PhoneAuthFunction, val adId: String?) : Consumer<RawResult<Any>> {
    override fun accept(it: RawResult<Any>) {
        // Runs for each emitted result and overwrites any earlier id, storing null when no ad id
        // was available.
        function.repository.prefs.adId.value = adId
    }
}
