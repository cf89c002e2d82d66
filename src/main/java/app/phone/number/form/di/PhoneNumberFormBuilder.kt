/*
 * Builds the phone-number entry form. It inflates the view, creates an interactor and a model over
 * the interactor's state, and assembles a component from the app-level component, the parent
 * dependency and these pieces. The model is injected into the component and becomes the view's
 * presenter. Unlike the code form, which takes keyboard-height detection and focus handling from
 * the parent dependency, this builder takes them from the component it just created.
 */
package app.phone.number.form.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.countrycode.selector.CountryCodeSelectorBuilder
import app.phonenumber.di.PhoneNumberEditorBuilder
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.map.MapViewDependencies
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberFormRouter
import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberFormView

class PhoneNumberFormBuilder(
    parentComponent : PhoneNumberFormBuilder.PhoneNumberFormComponent) :
    ViewBuilder<PhoneNumberFormView, PhoneNumberFormRouter, PhoneNumberFormBuilder.PhoneNumberFormComponent>(parentComponent) {

    /**
     * Builds the form with its own component; the view gets the interactor's state and reaches the
     * interactor only while it is active.
     */
    fun build(parentViewGroup : ViewGroup, initParams : InitParams) : PhoneNumberFormRouter {
        val view = createView(parentViewGroup)
        val interactor = PhoneNumberFormInteractor()
        // The model wraps interactor.state, so it must be created after the interactor and before
        // the component that receives both.
        val model = PhoneNumberFormModel(interactor.state)
        val component = PhoneNumberFormComponent(
            RiderApplication.getAppComponent(), dependency, interactor, model, view, initParams)
        component.injectPresenter(model)
        view.presenter = model
        view.keyboardHeightDetector = component.notificationRouter
        view.focusEater = component.preferences
        // The view holds a function that goes through getIfActive rather than a direct reference
        // to the interactor.
        view.interactableDelegate = PhoneNumberFormGetIfActive(interactor)
        return component.routerProvider.get()
    }

    override fun inflateView(inflater : LayoutInflater, group : ViewGroup?) =
        inflater.inflate(R.layout.phone_number_form_view,group,
            false) as PhoneNumberFormView

    /**
     * Lists what the parent must supply: a form listener and the same send-code result store type
     * that the code form receives.
     */
    interface PhoneNumberFormComponent : MapViewDependencies {

        fun getPhoneNumberFormListener() : PhoneNumberFormInteractor.PhoneNumberFormListener

        fun getSendVerificationCodeResultStream() : PhoneNumberEditorBuilder.VerificationResultStore

    }

    interface PhoneNumberFormListener : ActionableRouter, CountryCodeSelectorBuilder.Dependency {

    }

    /**
     * All five values go to the component unchanged; nothing here checks regionCode or
     * preFilledPhoneNumber.
     */
    data class InitParams(
        val subTitle : String,
        val preFilledPhoneNumber : String,
        val actionButton : String,
        val showEmailLogin : Boolean,
        val regionCode : String
    )
}
