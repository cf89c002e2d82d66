/*
 * Binds SignUpAgreementView to the AgreementPresenter interactor and the AgreementDependencies
 * component through VCNCViewRouter, passing false as the last flag, and adds no behaviour of its
 * own.
 */
package kr.co.talvatix.tada.rider.root.logged_out.sign_up.agreement

import app.signup.agreement.AgreementPresenter
import app.signup.agreement.AgreementRouter

import kr.co.talvatix.libs.android.rib.VCNCViewRouter

class SignUpAgreementRouter(
    view: SignUpAgreementView,
    interactor: AgreementPresenter,
    component: AgreementRouter.AgreementDependencies
) :
    VCNCViewRouter<SignUpAgreementView, AgreementPresenter, AgreementRouter.AgreementDependencies>(
        view,
        interactor,
        component,
        false
    )
