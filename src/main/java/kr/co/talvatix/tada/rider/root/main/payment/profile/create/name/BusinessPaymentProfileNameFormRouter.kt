/*
 * Connects BusinessPaymentProfileNameFormView to the shared NameFormInteractor and NameFormScope
 * by passing all three, with a true flag, to the VCNCScreenRouter base class, adding no routing
 * logic.
 */
package kr.co.talvatix.tada.rider.root.main.payment.profile.create.name

import app.payment.profile.name.NameFormBuilder
import app.payment.profile.name.NameFormInteractor

import kr.co.talvatix.libs.android.rib.VCNCScreenRouter

class BusinessPaymentProfileNameFormRouter(
    view: BusinessPaymentProfileNameFormView,
    interactor: NameFormInteractor,
    scope: NameFormBuilder.NameFormScope
) : VCNCScreenRouter<BusinessPaymentProfileNameFormView, NameFormInteractor, NameFormBuilder.NameFormScope>(
    view, interactor, scope, true
)
