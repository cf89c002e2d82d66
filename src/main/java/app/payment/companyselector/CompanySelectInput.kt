package app.payment.companyselector

import kr.co.talvatix.tada.model.server.UserListBizCompaniesByEmailResult.BizCompany

interface CompanySelectInput {
    /**
     * Called when a company is selected
     */
    fun onCompanySelected(company: BizCompany)

    /**
     * Forwarded to the parent listener, just as a back press is.
     */
    fun onDismiss()
}
