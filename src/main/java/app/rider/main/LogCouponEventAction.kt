/*
 * Rx action that, when run, logs the welcome coupon's confirm events through the interactor's
 * event logger, using the event list carried on the coupon result.
 */
package app.rider.main

import io.reactivex.rxjava3.functions.Action
import kr.co.talvatix.tada.model.server.UserGetTutorialContentResult.WelcomeCouponProvided

class LogCouponEventAction(val controller: MainInteractor,
                           val provided: WelcomeCouponProvided) : Action {
	override fun run() {
		controller.eventLogger.logBrazeEvents(provided.brazeEventsOnConfirm)
	}
}
