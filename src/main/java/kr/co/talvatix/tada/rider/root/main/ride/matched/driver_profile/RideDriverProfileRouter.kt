/*
 * Declares the router for the ride driver profile, joining its view, the driver profile presenter
 * and the interactor through the shared view router base with the final flag set to false.
 */
package kr.co.talvatix.tada.rider.root.main.ride.matched.driver_profile

import app.ride.driverprofile.DriverProfilePresenter
import app.ride.driverprofile.RideDriverProfileBuilder
import kr.co.talvatix.libs.android.rib.VCNCViewRouter

class RideDriverProfileRouter(view: RideDriverProfileView, presenter: DriverProfilePresenter, interactor: RideDriverProfileBuilder.DriverProfileInteractor) : VCNCViewRouter<RideDriverProfileView, DriverProfilePresenter, RideDriverProfileBuilder.DriverProfileInteractor>(view, presenter, interactor, false) {
}
