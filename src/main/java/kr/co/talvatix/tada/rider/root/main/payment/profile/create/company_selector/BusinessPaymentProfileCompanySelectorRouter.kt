/*
 * Ties the company selector view to a CompanySelectorInteractor and CompanySelectorScope, with the
 * same screen-router flag the creator passes. The creator's navigateBack matches this type on its
 * stack to detach it.
 */
package kr.co.talvatix.tada.rider.root.main.payment.profile.create.company_selector

import app.payment.companyselector.CompanySelectorBuilder
import app.payment.companyselector.CompanySelectorInteractor
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter

class BusinessPaymentProfileCompanySelectorRouter(
        view: BusinessPaymentProfileCompanySelectorView,
        interactor: CompanySelectorInteractor,
        scope: CompanySelectorBuilder.CompanySelectorScope
) : VCNCScreenRouter<BusinessPaymentProfileCompanySelectorView, CompanySelectorInteractor, CompanySelectorBuilder.CompanySelectorScope>
(view, interactor, scope, true)
