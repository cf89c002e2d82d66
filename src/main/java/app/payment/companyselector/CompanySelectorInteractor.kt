/*
 * Forwards the selector's selection and dismiss events to its CompanySelectListener, adding the
 * email from initParams when a company is chosen. listener and initParams are lateinit, so both
 * must be set before these calls or they throw.
 */
package app.payment.companyselector

import app.rib.interactor.RibInteractor
import kr.co.talvatix.tada.model.server.UserListBizCompaniesByEmailResult.BizCompany
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.company_selector.BusinessPaymentProfileCompanySelectorRouter

class CompanySelectorInteractor : RibInteractor<CompanySelectorPresenter, BusinessPaymentProfileCompanySelectorRouter>(), CompanySelectInput {
    lateinit var listener: CompanySelectListener

    lateinit var initParams: CompanySelectorBuilder.InitParams

    /**
     * Always consumes the back press and reports it as a dismissal.
     */
    override fun handleBackPress(): Boolean {
        listener.onDismiss()
        return true
    }

    override fun onCompanySelected(company: BizCompany) {
        listener.onCompanySelected(initParams.email, company)
    }

    override fun onDismiss() {
        listener.onDismiss()
    }

    /**
     * Made once on first access; presentingState returns this same instance.
     */
    val presenting by lazy { CompanySelectorPresenting() }

    /** The state the selector's presenter is made from. */
    val presentingState: CompanySelectorPresenting get() = presenting

    class CompanySelectorPresenting

    interface CompanySelectListener {
        fun onCompanySelected(email: String, company: BizCompany)

        fun onDismiss()
    }

    /** The selector's listener as its parent's component serves it. */
    interface Listener : CompanySelectListener
}
