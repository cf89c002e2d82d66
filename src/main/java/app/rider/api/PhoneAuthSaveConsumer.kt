package app.rider.api

import app.rx.RawResult
import io.reactivex.rxjava3.functions.Consumer

// Stores the tracking id that was sent with the successful authentication
internal class PhoneAuthSaveConsumer<T>(val function: PhoneAuthFunction<*, *>, val adId: String?) : Consumer<RawResult> {
    override fun accept(it: RawResult) {
        // Runs for each emitted result and overwrites any earlier id, storing null when no ad id
        // was available.
        function.repository.preferences.adId.value = adId
    }
}
