/*
 * Lists the user actions the driver profile view can trigger.
 */
package app.ride.driverprofile

interface DriverProfileActions {
    fun showNote()
    fun call()
}
