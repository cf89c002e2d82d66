/*
 * Makes each event logged through the inherited register also carry the current ride's id and
 * status; ride is read on every call, so it may change or be null.
 */
package app.analytics.event

import android.app.Application
import app.codeform.input.MessageHandler
import app.util.paramIfNotNull
import kr.co.talvatix.tada.model.RideDTO
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.squareup.moshi.Moshi

abstract class RideViewAnalytics(application: Application, client: Moshi)
    : AbstractViewAnalytics(application, client), MessageHandler {

    abstract val ride: RideDTO?

    override fun addViewName(params: ParametersBuilder, viewName: String) {
        super.addViewName(params, viewName)
        // Ride keys are reserved: a block that sets them throws instead of having its values
        // overwritten.
        if (params.bundle.containsKey("ride_id")) {
            throw IllegalArgumentException("ride_id must not be included.")
        }
        if (params.bundle.containsKey("ride_status")) {
            throw IllegalArgumentException("ride_status must not be included.")
        }
        params.paramIfNotNull("ride_id", ride?.id)
        params.paramIfNotNull("ride_status", ride?.status?.name)
    }
}
