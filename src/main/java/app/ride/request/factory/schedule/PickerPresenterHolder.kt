package app.ride.request.factory.schedule

class PickerPresenterHolder(
    val presenting: ScheduledRideTimePickerInteractor.Presenting,
    val initParams: ScheduledRideTimePickerBuilder.InitParams
) {
    /**
     * Starts as null and stays null until a listener is assigned, so readers must handle the empty
     * case.
     */
    var presenter: TimePickerPresenter? = null
}
