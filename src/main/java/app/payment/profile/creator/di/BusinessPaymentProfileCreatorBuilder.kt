package app.payment.profile.creator.di

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.payment.companyselector.CompanySelectorBuilder
import app.payment.profile.email.EmailFormBuilder
import app.payment.profile.name.NameFormBuilder
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.map.MapViewDependencies

import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.BusinessPaymentProfileCreatorRouter
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.BusinessPaymentProfileCreatorView

import com.uber.rib.core.ViewBuilder

/**
 * Builds the business payment profile creator screen for the given Parent.
 */
class BusinessPaymentProfileCreatorBuilder(parent: Parent) : ViewBuilder<View, BusinessPaymentProfileCreatorRouter, BusinessPaymentProfileCreatorBuilder.Parent>(parent) {
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): View {
        // Inflated without attaching, so the caller adds the view; the cast throws if the layout
        // root is another type.
        return inflater.inflate(R.layout.business_payment_profile_creator_view, parentViewGroup, false) as BusinessPaymentProfileCreatorView
    }

    object InstanceHolder {

    }


    /**
     * Adds the result listener to the map view dependencies a parent must supply.
     */
    interface Parent : MapViewDependencies {
        val listener2: BusinessPaymentProfileCreatorInteractor.Listener
    }

    /**
     * One component satisfies the dependency interfaces of the email form, company selector and
     * name form.
     */
    interface Component : ActionableRouter,
            EmailFormBuilder.EmailFormComponent,
            CompanySelectorBuilder.ParentDependency,
            NameFormBuilder.NameFormComponent {

    }

}
