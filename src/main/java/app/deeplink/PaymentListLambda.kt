/*
 * Reads isKoreanCard through its PaymentManagementLambda parent: when set it chains the list
 * presenter into PaymentCreatorLambda, otherwise it returns the presenter holder itself with no
 * further step.
 */
package app.deeplink

import app.payment.method.list.presenter.PaymentMethodListDependency
import app.rib.actionable.ActionableValueHolder.Sentinel

class PaymentListLambda(
  private val paymentListParent: PaymentManagementLambda
) : Function2<Sentinel, PaymentMethodListDependency, Any?> {
  override fun invoke(
    sentinel: Sentinel,
    paymentMethodListActionableItem: PaymentMethodListDependency
  ): Any? {
    if (paymentListParent.cardCreatorModel.isKoreanCard) {
      return paymentMethodListActionableItem.presenter.flatMapValue(PaymentCreatorLambda)
    } else {
      return paymentMethodListActionableItem.presenter
    }
  }
}
