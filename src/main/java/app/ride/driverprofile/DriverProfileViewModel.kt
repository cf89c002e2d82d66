/*
 * Holds the driver profile init params, which the component injects.
 */
package app.ride.driverprofile

class DriverProfileViewModel(presenting: DriverProfilePresenter.Presenting) {

    open var params : DriverProfileInitParams? = null
}
