/*
 * Declares what the list needs from outside: an activity state source, plus a holder whose value
 * is a StepProvider.
 */
package app.payment.method.list.presenter

import app.payment.creator.StepProvider
import app.rib.actionable.ActionableValueHolder
import app.rib.actionable.ActivityStateSource

interface PaymentMethodListDependency : ActivityStateSource {
    fun getPresenter(): ActionableValueHolder<ActionableValueHolder.Sentinel, StepProvider>
}
