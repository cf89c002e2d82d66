/*
 * Turns a ride availability issue into an alert and returns the alert manager's Maybe of the
 * pressed button's result. The alert has two buttons. The confirm button does nothing. The OK
 * button is labelled with the issue button's name, or an empty string if there is none, and opens
 * the issue's deep link as a VIEW intent.
 */
package app.home

import android.content.Intent
import android.net.Uri
import app.alert.AlertBuilder
import app.alert.ButtonResult
import app.alert.ButtonStyle
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.RideAvailabilityIssue

class AlertPresenter<T, R>(private val presenter: HomeInteractor.apiOnError)
	: Function<RideAvailabilityIssue, Maybe<ButtonResult>> {

	override fun apply(t: RideAvailabilityIssue): Maybe<ButtonResult> {
		return presenter.interactor.alertManager.showAlert {
			subtitle = t.image?.url
			title = t.title
			message = t.message

			negativeButton = AlertBuilder.ButtonSpec(
				text = presenter.interactor.activity.getString(kr.co.talvatix.tada.R.string.common_confirm),
				style = ButtonStyle.CANCEL,
				action = EmptyAction
			)

			positiveButton = AlertBuilder.ButtonSpec(
				text = t.button?.name ?: "",
				style = ButtonStyle.OK,
				action = {
					t.button?.deepLink?.value?.let {
						// If the issue has no button or no deep link, pressing OK starts nothing.
						presenter.interactor.activity.startActivity(
							Intent(Intent.ACTION_VIEW, Uri.parse(it))
						)
					}
				}
			)
		}
	}
}
