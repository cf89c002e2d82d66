/*
 * Supplies a CompanyAdapter on demand from the company list in the view presenter's initParams.
 */
package app.payment.companyselector

import kr.co.talvatix.tada.rider.root.main.payment.profile.create.company_selector.BusinessPaymentProfileCompanySelectorView

class CompanyAdapterProvider(private val view: BusinessPaymentProfileCompanySelectorView) : () -> CompanyAdapter {
    override fun invoke(): CompanyAdapter {
        // The !! throws if bizCompanies is null, so a non-null list must be set first.
        val (_, bizCompanies) = view.presenter.initParams
        return CompanyAdapter(bizCompanies!!)
    }
}
