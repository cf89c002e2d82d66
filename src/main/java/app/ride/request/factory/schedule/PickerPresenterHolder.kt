package app.ride.request.factory.schedule

class PickerPresenterHolder(val presenting: ScheduledRideTimePickerInteractor.Presenting) {
    /**
     * Starts as null and stays null until a listener is assigned, so readers must handle the empty
     * case.
     */
    var presenter: ScheduledRideTimePickerBuilder.InteractorListener? = null
}
