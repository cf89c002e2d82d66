package dialogform

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rib.actionable.ActionableRouter
import app.rib.actionable.getIfActive
import f.a.a.a.a.map.MapViewDependencies
import f.a.a.a.a.map.MapViewGetters
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.dialog_form.DialogFormRouter
import kr.co.talvatix.tada.rider.root.dialog_form.DialogFormView
import com.uber.rib.core.ViewBuilder

/**
 * Creates the dialog form view, presenter and router, wiring them through a generated component.
 */
class DialogFormBuilder(dependency: DialogFormComponent) : ViewBuilder<DialogFormView, DialogFormRouter, DialogFormBuilder.DialogFormComponent>(dependency) {


    /**
     * Builds a new [DialogFormRouter].
     *
     * @param parentViewGroup parent view group used to create the view.
     * @param initParams parameters the dialog is shown with.
     * @return a new [DialogFormRouter].
     */
    fun build(
            parentViewGroup: ViewGroup, initParams: DialogFormInitParams?): DialogFormRouter {
        val view: DialogFormView = createView(parentViewGroup)
        val interactor: DialogFormPresenter = DialogFormPresenter()
        // The model wraps the presenter's lazily created scope, which is the same instance on
        // every access.
        val presentingState = DialogFormModel(interactor.presentingState)
        view.presenter = presentingState
        // The view gets the presenter through getIfActive rather than a direct reference.
        view.interactableDelegate = interactor::getIfActive
        // Built only after the view, presenter and model exist, since all three are passed in;
        // initParams may be null.
        val component = dialogform.DialogFormComponent(
                RiderApplication.appComponent(), dependency, interactor, presentingState, view, initParams)
        // Style and listener injection happen before the router is obtained.
        component.injectViewStyle(view)
        component.injectListener(presentingState)
        return component.routerProvider.get()
    }

    /**
     * Builds the root view of the router.
     *
     * @param inflater [LayoutInflater] used to inflate the view.
     * @param container [ViewGroup] to use to inflate the view.
     * @return the root view of the router.
     */
    override fun inflateView(
            inflater: LayoutInflater, container: ViewGroup?): DialogFormView {
        // attachToRoot is false, so the view comes back unattached; the cast requires the layout
        // root to be a DialogFormView.
        return inflater.inflate(R.layout.dialog_form_view, container, false) as DialogFormView
    }

    /** The dependencies needed for [DialogFormRouter] to be created.  */
    interface DialogFormComponent : MapViewGetters {
        /**
         * The parent supplies the listener that receives submitted and closed text.
         */
        val interactor: DialogFormListener
    }

    interface DialogFormDependencies : ActionableRouter
}
