/*
 * Builds the business payment profile creator. It inflates the layout as a creator view, makes its
 * interactor and a presenter over the interactor's presenting state, and hands them with the app
 * component and parent dependency to a generated component that yields the router. Parent supplies
 * the result listener, the error handler and the settings. Component turns those into the
 * dependencies and listener accessors that the email, company selector and name form builders
 * expect.
 */
package app.payment.profile.creator.di

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.payment.companyselector.CompanySelectorBuilder
import app.payment.profile.email.EmailFormBuilder
import app.payment.profile.name.NameFormBuilder
import app.core.ActivityRef
import app.core.AppSettings
import app.payment.companyselector.CompanySelectorInteractor
import app.payment.profile.email.EmailFormInteractor
import app.payment.profile.name.NameFormInteractor
import app.rib.actionable.ActionableRouter
import app.rider.api.ThrowableCallback
import f.a.a.a.a.map.MapViewDependencies
import f.a.a.a.a.map.MapViewGetters

import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.BusinessPaymentProfileCreatorRouter
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.BusinessPaymentProfileCreatorView

import com.uber.rib.core.ViewBuilder

class BusinessPaymentProfileCreatorBuilder(parent: Parent) : ViewBuilder<View, BusinessPaymentProfileCreatorRouter, BusinessPaymentProfileCreatorBuilder.Parent>(parent) {
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): View {
        // The view is inflated with attachToRoot false, so it comes back unattached. The cast
        // makes a layout whose root is not a BusinessPaymentProfileCreatorView fail right here.
        return inflater.inflate(R.layout.business_payment_profile_creator_view, parentViewGroup, false) as BusinessPaymentProfileCreatorView
    }

    object InstanceHolder {

    }

    /**
     * Makes the creator's view, interactor and presenter and wires them through its component; the
     * view is not added to [parentViewGroup] here.
     */
    fun build(parentViewGroup: ViewGroup): BusinessPaymentProfileCreatorRouter {
        // createView goes through inflateView above, so this cast depends on the same layout root.
        val view = createView(parentViewGroup) as BusinessPaymentProfileCreatorView
        val interactor = BusinessPaymentProfileCreatorInteractor()
        // The presenter and the interactor share the single PresentingState that the interactor
        // creates lazily.
        val presenter = Presenter(interactor.presentingState)
        view.presenter = presenter
        // The view reaches the interactor only through GetIfActiveReference. It gets null while
        // the interactor is inactive, so view events before attach or after detach have no
        // interactor to call.
        view.interactableDelegate = GetIfActiveReference(interactor)
        // The component receives the exact view, interactor and presenter made above, so the
        // router from its provider wraps these instances.
        return BusinessPaymentProfileCreatorComponentBuilder()
            .appComponent(RiderApplication.appComponent())
            .parent(dependency)
            .interactor(interactor)
            .presenter(presenter)
            .view(view)
            .build()
            .routerProvider.get()
    }


    /**
     * Neither locationPolicy nor sessionManager is declared here, so both must come from
     * MapViewGetters. listener2 is the listener that receives the creator's final result.
     */
    interface Parent : MapViewGetters {
        val listener2: BusinessPaymentProfileCreatorInteractor.Listener

        /** The calls the creator's component makes on its parent. */
        fun getCreatorListener(): BusinessPaymentProfileCreatorInteractor.Listener = listener2

        override fun getApiErrorHandler(): ThrowableCallback = locationPolicy

        fun getAppSettings(): AppSettings = sessionManager
    }

    /**
     * The child builders see this graph. Each listener accessor a child needs is forwarded to a
     * get*Listener method, so an implementer supplies each listener once, under its get* name.
     */
    interface Component : ActionableRouter,
            EmailFormBuilder.EmailFormComponent,
            CompanySelectorBuilder.ParentDependency,
            NameFormBuilder.NameFormComponent {
        override val keyboardHeightDetector: app.codeform.input.KeyboardHeightProvider get() = notificationRouter

        override val focusEater: app.ui.Callback get() = preferences

        /** The forms the creator's component writes; each value is read from its call. */
        override fun getApiErrorHandler(): ThrowableCallback

        /**
         * getApiErrorHandler has no body in this interface, so the implementer must provide it,
         * and locationPolicy just returns its value.
         */
        override val locationPolicy: ThrowableCallback get() = getApiErrorHandler()

        fun getAppSettings(): AppSettings

        /**
         * The cast means the object returned by getAppSettings must also be an ActivityRef, or
         * reading sessionManager throws ClassCastException.
         */
        override val sessionManager: ActivityRef get() = getAppSettings() as ActivityRef

        fun getEmailFormListener(): EmailFormInteractor.Listener

        /**
         * To compile, EmailFormInteractor.Listener must be a subtype of EmailFormListener. The
         * same holds for the name form and company selector pairs below.
         */
        override fun emailFormListener(): EmailFormInteractor.EmailFormListener = getEmailFormListener()

        fun getNameFormListener(): NameFormInteractor.Listener

        override fun listener(): NameFormInteractor.NameFormListener = getNameFormListener()

        override fun getCompanySelectListener(): CompanySelectorInteractor.Listener

        override fun companySelectListener(): CompanySelectorInteractor.CompanySelectListener = getCompanySelectListener()

    }

}
