/*
 * Rx flatMap step that turns the current location into a tutorial-content API request built from
 * the location alone.
 */
package app.rider.main

import app.di.MyLocation
import app.util.subscribeOnIoSingle
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.server.UserGetTutorialContentParams
import kr.co.talvatix.tada.model.server.UserGetTutorialContentResult

class TutorialContentFetcher(val presenter: MainInteractor) :
		Function<MyLocation, SingleSource<UserGetTutorialContentResult>> {
	/**
	 * Only the location is read from MyLocation. The returned Single is not subscribed here: the
	 * caller's operator subscribes to it after it has been wrapped by the app's
	 * subscribeOnIoSingle helper.
	 */
	override fun apply(myLocationPair: MyLocation): SingleSource<UserGetTutorialContentResult> {
		val api = presenter.apiController.api
		val location = myLocationPair.location
		val single = api.getTutorialContent(UserGetTutorialContentParams(location))
		return single.subscribeOnIoSingle()
	}
}
