package app.ride.request.factory.schedule

class PickerPresenterHolder(val presenting: ScheduledRideTimePickerInteractor.Presenting) {
    /**
     * The picker's init params, handed over by the component's injectViewFields before the view
     * reads them.
     */
    lateinit var initParams: ScheduledRideTimePickerBuilder.InitParams
}
