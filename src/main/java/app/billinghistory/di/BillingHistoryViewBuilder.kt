/*
 * Inflates the billing history layout as a BillingHistoryView for the ViewBuilder base. It also
 * declares the interfaces the screen's components use, and the parent component adds nothing
 * beyond MapViewDependencies.
 */
package app.billinghistory.di

import android.view.LayoutInflater
import android.view.ViewGroup
import f.a.a.a.a.map.MapViewDependencies
import app.rib.actionable.ActionableRouter
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.menu.profile.billing_history.BillingHistoryRouter
import kr.co.talvatix.tada.rider.root.main.menu.profile.billing_history.BillingHistoryView

class BillingHistoryViewBuilder(dependency: ParentComponent) :
    ViewBuilder<BillingHistoryView, BillingHistoryRouter, BillingHistoryViewBuilder.ParentComponent>(dependency) {


    public override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): BillingHistoryView {
        // Attaching is left to the caller, and the cast throws ClassCastException if the layout
        // root is not a BillingHistoryView.
        return inflater.inflate(R.layout.billing_history_view, parentViewGroup, false) as BillingHistoryView
    }

    /**
     * Start parameters that carry no data.
     */
    object InitParams

    interface ParentComponent : MapViewDependencies {
    }

    interface Dependencies : ActionableRouter {
    }
}
