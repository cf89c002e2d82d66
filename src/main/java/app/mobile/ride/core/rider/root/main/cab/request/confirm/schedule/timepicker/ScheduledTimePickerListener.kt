package app.mobile.ride.core.rider.root.main.cab.request.confirm.schedule.timepicker

import app.ride.request.factory.schedule.ScheduledRideTimePickerInteractor

/** The scheduled ride time picker's listener, as the confirm component hands it out. */
interface ScheduledTimePickerListener : ScheduledRideTimePickerInteractor.Listener
