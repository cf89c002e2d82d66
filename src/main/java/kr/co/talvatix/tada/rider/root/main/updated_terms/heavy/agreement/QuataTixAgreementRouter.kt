package kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.agreement

import app.quatatix.heavy.agreement.AgreementInteractor
import app.quatatix.heavy.agreement.QuataTixAgreementBuilder

import kr.co.talvatix.libs.android.rib.VCNCViewRouter

/**
 * View router binding QuataTixAgreementView to AgreementInteractor; it declares no child
 * routing of its own.
 */
class QuataTixAgreementRouter(
    view: QuataTixAgreementView,
    interactor: AgreementInteractor,
    component: QuataTixAgreementBuilder.Component
) : VCNCViewRouter<QuataTixAgreementView, AgreementInteractor, QuataTixAgreementBuilder.Component>(view, interactor, component, false)
