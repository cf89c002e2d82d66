/*
 * Declares a step that is also an activity-state source and supplies the payment method list
 * dependency on request.
 */
package f.a.a.a.a.a.a.a.payment.management.di

import app.payment.method.list.presenter.PaymentMethodListDependency
import app.rib.actionable.ActionableValueHolder
import app.rib.actionable.ActivityStateSource

interface ManagementStep : ActivityStateSource {
  fun stepData(): ActionableValueHolder<ActionableValueHolder.Sentinel, PaymentMethodListDependency>
}
