/*
 * RxJava Function that ignores its Unit input and returns VehicleSelectorView.animateIn's result
 * for the held view.
 */
package app.vehicle.selector

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.vehicle_selector.VehicleSelectorView

class ViewRefreshMapper(
    private val view: VehicleSelectorView,
) : Function<Unit, Any> {
    override fun apply(t: Unit): Any {
        return VehicleSelectorView.animateIn(view)
    }
}
