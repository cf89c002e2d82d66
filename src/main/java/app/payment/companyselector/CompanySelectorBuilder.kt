/*
 * Inflates the company selector view and states what the selector needs from its parent, including
 * the listener that receives its results. InitParams carries the email and an optional company
 * list into the selector.
 */
package app.payment.companyselector

import android.view.LayoutInflater
import android.view.ViewGroup
import f.a.a.a.a.map.MapViewDependencies
import f.a.a.a.a.map.MapViewGetters
import app.rib.actionable.ActionableRouter
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserListBizCompaniesByEmailResult.BizCompany
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.company_selector.BusinessPaymentProfileCompanySelectorView
import com.uber.rib.core.ViewBuilder

class CompanySelectorBuilder(dependency: CompanySelectorBuilder.ParentDependency) : ViewBuilder<BusinessPaymentProfileCompanySelectorView, com.uber.rib.core.Router<*, *>, CompanySelectorBuilder.ParentDependency>(dependency) {

    /**
     * bizCompanies may be null here, though CompanyAdapterProvider fails on a null list.
     */
    data class InitParams(
        val email: String,
        val bizCompanies: List<BizCompany>?
    )

    override fun inflateView(inflater: LayoutInflater, group: ViewGroup?): BusinessPaymentProfileCompanySelectorView {
        return inflater.inflate(R.layout.business_payment_profile_company_selector_view, group, false) as BusinessPaymentProfileCompanySelectorView
    }

    /**
     * getCompanySelectListener casts the served listener to Listener, so a CompanySelectListener
     * that does not also implement Listener throws ClassCastException there.
     */
    interface ParentDependency : MapViewGetters {
        fun companySelectListener(): CompanySelectorInteractor.CompanySelectListener

        /** The call the selector's component makes; the creator's component serves a Listener. */
        fun getCompanySelectListener(): CompanySelectorInteractor.Listener =
            companySelectListener() as CompanySelectorInteractor.Listener
    }

    interface CompanySelectorScope : ActionableRouter
}
