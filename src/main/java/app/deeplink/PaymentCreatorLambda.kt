/*
 * Returns the creator item's step value unchanged; PaymentListLambda chains it only when
 * isKoreanCard is set.
 */
package app.deeplink

import app.payment.creator.PaymentCreatorItem
import app.rib.actionable.ActionableValueHolder.Sentinel

object PaymentCreatorLambda : Function2<Sentinel, PaymentCreatorItem, Any?> {
  override fun invoke(
    sentinel: Sentinel,
    paymentMethodCreatorActionableItem: PaymentCreatorItem
  ): Any? {
    return paymentMethodCreatorActionableItem.step
  }
}
