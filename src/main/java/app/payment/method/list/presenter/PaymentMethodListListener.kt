/*
 * Callbacks the list raises when a method is chosen, added or deleted.
 */
package app.payment.method.list.presenter

import kr.co.talvatix.tada.model.PaymentMethodDTO

interface PaymentMethodListListener {
    fun onMethodSelected(paymentMethod: PaymentMethodDTO)
    fun onAddMethod()
    fun onDeleteMethod(paymentMethod: PaymentMethodDTO)
}
