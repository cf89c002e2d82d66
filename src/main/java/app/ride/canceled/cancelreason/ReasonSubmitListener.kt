/*
 * Callbacks for submitting a chosen cancel reason or dismissing; CancelReasonInteractor implements
 * them.
 */
package app.ride.canceled.cancelreason

import app.ride.model.DriverCancelReason

interface ReasonSubmitListener {
  fun submitReason(reasonType: DriverCancelReason, reason: String)

  fun dismiss()
}
