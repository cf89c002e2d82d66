/*
 * Chooses which follow-up flow to run for a user status: a failed-payment flow, the hasQuataTix
 * flow, or a phone-verification dialog. Each case becomes a Single<Boolean>. Cases that run a flow
 * emit false once the flow ends, and cases with nothing to do emit true. That Boolean is then
 * passed to UpdateRequiredCheck, which completes for true and calls checkUserStatusCompletable for
 * false.
 */
package app.rider.main

import app.alert.ResultAlertDialog
import app.util.observeOnMainCompletable
import app.util.observeOnMainMaybe
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.PaymentDTO
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.model.UserStatusDTO

class UserStatusCheckFunction(val presenter: MainInteractor) : Function<UserStatusDTO, CompletableSource> {
	override fun apply(dto: UserStatusDTO): CompletableSource {
		val doUpdateRequiredCheck: Single<Boolean>
		// The cases are tested in order, so a failed payment takes precedence over the hasQuataTix
		// and phone checks.
		if (dto.hasFailedPayment) {
			// The payments, profiles and methods requests are combined with zip, but only the
			// payment list is kept, with null entries removed. Errors anywhere in this chain are
			// swallowed by onErrorComplete and still yield false.
			doUpdateRequiredCheck = Maybe.create(
				PaymentMaybeSource(
					Single.zip(
						presenter.apiController.payments,
						presenter.apiController.paymentProfiles,
						presenter.apiController.paymentMethods, { t1: List<PaymentDTO?>, t2: List<PaymentProfileDTO?>, t3: List<PaymentMethodDTO?> ->
							Triple(t1, t2, t3)
						})
						.map { it.first.filterNotNull() }
				))
				.observeOnMainMaybe()
				.flatMapCompletable(PaymentDelayMapper(presenter))
				.onErrorComplete()
				.toSingleDefault(false)
		} else if (dto.hasQuataTix && !presenter.prefs.dismissedQuataTix.value) {
			// Runs only while the dismissedQuataTix preference is false. The Completable from
			// MainRouterFunction is created anew for each subscription.
			doUpdateRequiredCheck = Completable.defer(MainRouterFunction(presenter))
				.observeOnMainCompletable()
				.toSingleDefault(false)
		} else if (!dto.isPhoneNumberVerified) {
			if (!presenter.prefs.dismissedPhoneVerification.value) {
				// The dialog result is passed to SetFlagConsumer before filtering. Only results
				// that pass IsPositivePredicate reach ReverifyFlowMapper's flow; the rest complete
				// empty and still give false.
				doUpdateRequiredCheck = ((presenter.alertManager.buildDialog(PhoneNotVerifiedConfigurer.INSTANCE)) as ResultAlertDialog)
					.observeResult()
					.doOnSuccess(SetFlagConsumer<Any>(presenter))
					.filter(IsPositivePredicate.INSTANCE)
					.flatMapCompletable(ReverifyFlowMapper(presenter))
					.toSingleDefault(false)
			} else {
				// The dismissedPhoneVerification preference is set, so the dialog is skipped and
				// this case counts as nothing to do.
				doUpdateRequiredCheck = Single.just(true)
			}
		} else {
			doUpdateRequiredCheck = Single.just(true)
		}
		return doUpdateRequiredCheck
			.flatMapCompletable(UpdateRequiredCheck(this))
	}
}
