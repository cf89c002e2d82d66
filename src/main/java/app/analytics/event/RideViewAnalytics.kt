package app.analytics.event

import android.app.Application
import app.codeform.input.MessageHandler
import app.util.x1
import kr.co.talvatix.tada.model.RideDTO
import z0.f.c.g.b.a
import z0.j.a.y

abstract class RideViewAnalytics(application: Application, client: y)
    : AbstractViewAnalytics(application, client), MessageHandler {

    abstract val ride: RideDTO?

    override fun addViewName(params: a, viewName: String) {
        // Runs the view_name check first, then reserves ride_id and ride_status the same way.
        super.addViewName(params, viewName)
        if (params.a.containsKey("ride_id")) {
            throw IllegalArgumentException("ride_id must not be included.")
        }
        if (params.a.containsKey("ride_status")) {
            throw IllegalArgumentException("ride_status must not be included.")
        }
        // ride is read at the moment of each call. When it is null, both values passed are null.
        params.x1("ride_id", ride?.id)
        params.x1("ride_status", ride?.status?.name)
    }
}
