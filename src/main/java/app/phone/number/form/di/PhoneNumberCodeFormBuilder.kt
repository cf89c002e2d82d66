/*
 * Builds the verification-code form. It inflates the view, creates an interactor and a
 * presentation wrapping the interactor's streams, and assembles a component from the app-level
 * component, the parent dependency and these pieces. The presentation is injected into the
 * component and also set as the view's presenter, so the view and the interactor share one set of
 * subjects. Keyboard-height detection and focus handling come straight from the parent dependency,
 * and the router is taken from the component.
 */
package app.phone.number.form.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.phonenumber.di.PhoneNumberEditorBuilder
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.map.MapViewDependencies
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberCodeFormRouter
import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberCodeFormView

class PhoneNumberCodeFormBuilder(
    parentComponent : PhoneNumberCodeFormBuilder.CodeFormComponent) :
    ViewBuilder<PhoneNumberCodeFormView, PhoneNumberCodeFormRouter, PhoneNumberCodeFormBuilder.CodeFormComponent>(parentComponent) {

    /**
     * Builds the code form with its own component; the view gets the interactor's streams and
     * reaches the interactor only while it is active.
     */
    fun build(parentViewGroup : ViewGroup, initParams : InitParams) : PhoneNumberCodeFormRouter {
        val view = createView(parentViewGroup)
        val interactor = PhoneNumberCodeFormInteractor()
        // The presentation is built from interactor.streams before the component exists, so the
        // view and the interactor observe the same subjects. Because streams is lazy, this line is
        // what creates them.
        val presentation = CodeFormPresentation(interactor.streams)
        val component = PhoneNumberCodeFormComponent(
            RiderApplication.getAppComponent(), dependency, interactor, presentation, view, initParams)
        component.injectPresenter(presentation)
        view.presenter = presentation
        view.interactableDelegate = GetIfActiveFunction(interactor)
        view.keyboardHeightDetector = dependency.notificationRouter
        view.focusEater = dependency.preferences
        return component.routerProvider.get()
    }

    override fun inflateView(inflater : LayoutInflater, group : ViewGroup?) =
        inflater.inflate(R.layout.phone_number_code_form_view, group,
            false) as PhoneNumberCodeFormView

    /**
     * Lists what the parent must supply. The listener and both result stores have the same types
     * as the interactor's lateinit fields.
     */
    interface CodeFormComponent : MapViewDependencies {

        fun getListener() : PhoneNumberCodeFormInteractor.CodeFormListener

        fun getSendVerificationCodeResultStream() : PhoneNumberEditorBuilder.VerificationResultStore

        fun getVerificationResultStream() : PhoneNumberEditorBuilder.EditorStateStore

    }

    interface CodeFormRibListener : ActionableRouter {

    }

    /**
     * Both strings are handed to the component unchanged; nothing here checks or formats them.
     */
    data class InitParams(
        val phoneNumber : String,
        val actionButton : String
    )
}
