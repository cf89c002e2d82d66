package emailform

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rib.actionable.ActionableRouter
import app.rib.actionable.getIfActive
import f.a.a.a.a.map.MapViewDependencies
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.info.email.EmailFormRouter
import kr.co.talvatix.tada.rider.root.info.email.EmailFormView
import com.uber.rib.core.ViewBuilder

/**
 * Creates the email form view, presenter and router; unlike the dialog form, it also sets keyboard
 * and focus helpers.
 */
class EmailFormBuilder(dependency: EmailFormComponent) : ViewBuilder<EmailFormView, EmailFormRouter, EmailFormBuilder.EmailFormComponent>(dependency) {

    /**
     * Builds a new [EmailFormRouter].
     *
     * @param parentViewGroup parent view group used to create the view.
     * @param initParams parameters the form is shown with.
     * @return a new [EmailFormRouter].
     */
    fun build(parentViewGroup: ViewGroup, initParams: EmailFormInitParams?): EmailFormRouter {
        val view = createView(parentViewGroup)
        val interactor = EmailFormPresenter()
        // The state wraps the presenter's lazily created streams, the same instance the presenter
        // writes to.
        val state = EmailFormState(interactor.viewState)
        view.presenter = state
        view.interactableDelegate = interactor::getIfActive
        // Keyboard and focus helpers are set on the view before the component is built.
        view.keyboardHeightDetector = dependency.notificationRouter
        view.focusEater = dependency.preferences

        // Built only after the view, presenter and state exist, since each is passed in;
        // initParams may be null here.
        val component = EmailFormComponent(RiderApplication.appComponent, dependency, interactor, state, view, initParams)
        component.injectListener(state)
        return component.routerProvider.get()
    }

    /**
     * Builds the root view of the router.
     *
     * @param inflater [LayoutInflater] used to inflate the view.
     * @param container [ViewGroup] to use to inflate the view.
     * @return the root view of the router.
     */
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): EmailFormView {
        // attachToRoot is false, so the view comes back unattached; the cast requires the layout
        // root to be an EmailFormView.
        return inflater.inflate(R.layout.email_form_view, container, false) as EmailFormView
    }

    /**
     * Only preFilledEmail is required; it is the fallback email when no saved email exists.
     */
    data class EmailFormInitParams(val subTitle: String?, val preFilledEmail: String, val showLogin: Boolean, val actionButton: String?)

    /** The dependencies needed for [EmailFormRouter] to be created.  */
    interface EmailFormComponent : MapViewDependencies {
        /**
         * The parent supplies the listener for dismiss, loading and validated-email events.
         */
        fun getEmailFormListener(): EmailFormPresenter.Listener
    }

    interface EmailFormDependencies : ActionableRouter
}
