/*
 * Decides whether the card-creator chain enters the payment method list, passing itself to
 * PaymentListLambda so that step can read isKoreanCard.
 */
package app.deeplink

import f.a.a.a.a.a.a.a.payment.management.di.ManagementStep
import app.rib.actionable.ActionableValueHolder
import app.rib.actionable.ActionableValueHolder.Sentinel
import app.rib.actionable.OptionalDataMapper
import io.reactivex.rxjava3.core.Maybe
import kr.co.talvatix.libs.kotlin.Optional

class PaymentManagementLambda(
  val cardCreatorModel: CardCreatorDeepLinkHandler.Model
) : Function2<Sentinel, ManagementStep, Any?> {

  override fun invoke(
    sentinel: Sentinel,
    paymentManagementItem: ManagementStep
  ): Any? {
    return if (this.cardCreatorModel.shouldOpenCreator) {
      paymentManagementItem.stepData().flatMapValue(PaymentListLambda(this))
    } else {
      // No creator requested: finish with an empty step
      val stepDataMaybe: Maybe<Any> = Maybe.empty()
      // Maybe.empty never emits, so map never runs and defaultIfEmpty makes the holder deliver a
      // single Optional(null).
      ActionableValueHolder(
        stepDataMaybe.map(OptionalDataMapper).defaultIfEmpty(Optional(null)))
    }
  }
}
