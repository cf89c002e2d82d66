package app.deeplink

import app.payment.creator.PaymentCreatorItem
import app.payment.method.list.presenter.PaymentMethodListDependency
import f.a.a.a.a.a.a.g2.vehiclemanagement.StepProvider as VehicleManagementStep

/** The payment method list's creator step, read as the card deep link names it. */
val PaymentMethodListDependency.presenter
    get() = getPresenter()

/** The step after the creator: Korean card selection. */
val PaymentCreatorItem.step
    get() = selectKoreanCard()

/** The vehicle management step, called in its getter form by the path deep link. */
fun VehicleManagementStep.getStep() = step
