/*
 * Invoked with Unit, forwards an add-method request to the view's interactable when one is set.
 */
package app.payment.method.list.presenter

import kr.co.talvatix.tada.rider.root.main.payment.method.list.PaymentMethodListView

class InteractableClickAction(private val view: PaymentMethodListView): (Unit) -> kotlin.Unit {
  override fun invoke(unit: Unit) {
    view.interactable?.onAddMethod()
  }
}
