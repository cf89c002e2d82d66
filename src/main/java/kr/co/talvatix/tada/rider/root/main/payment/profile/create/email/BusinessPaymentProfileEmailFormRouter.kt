/*
 * Connects BusinessPaymentProfileEmailFormView to the shared EmailFormInteractor and
 * EmailFormScope by passing all three, with a true flag, to the VCNCScreenRouter base class, and
 * adds no routing logic of its own.
 */
package kr.co.talvatix.tada.rider.root.main.payment.profile.create.email

import app.payment.profile.email.EmailFormBuilder
import app.payment.profile.email.EmailFormInteractor

import kr.co.talvatix.libs.android.rib.VCNCScreenRouter

class BusinessPaymentProfileEmailFormRouter(
    view: BusinessPaymentProfileEmailFormView,
    interactor: EmailFormInteractor,
    scope: EmailFormBuilder.EmailFormScope
) : VCNCScreenRouter<BusinessPaymentProfileEmailFormView, EmailFormInteractor, EmailFormBuilder.EmailFormScope>(
    view, interactor, scope, true
)
