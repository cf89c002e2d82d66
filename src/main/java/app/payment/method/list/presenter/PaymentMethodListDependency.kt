package app.payment.method.list.presenter

import app.payment.creator.StepProvider
import app.rib.actionable.ActionableValueHolder
import app.rib.actionable.Step

/**
 * This exposes the holder that the payment step is read from.
 */
interface PaymentMethodListDependency : Step {
    fun getPresenter(): ActionableValueHolder<ActionableValueHolder.Sentinel, StepProvider>
}
