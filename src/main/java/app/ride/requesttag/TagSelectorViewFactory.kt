/*
 * Creates the tag selector. It inflates the view, makes the interactor and a model over its
 * Presentation, and wires the view to both. It then asks the generated component for the router.
 * The view reaches the interactor only through IfActiveFunction, and the defaults and empty
 * builder object go straight into the component.
 */
package app.ride.requesttag

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.map.MapViewDependencies
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.request_tag_selector.RequestTagSelectorRouter
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.request_tag_selector.RequestTagSelectorView

class TagSelectorViewFactory(component: ParentComponent) :
    ViewBuilder<RequestTagSelectorView, RequestTagSelectorRouter, TagSelectorViewFactory.ParentComponent>(component) {

    /**
     * Dependencies the parent must provide, including a TagSelectorListener.
     */
    interface ParentComponent : MapViewDependencies {
        fun getListener(): TagSelectorInteractor.TagSelectorListener
    }

    interface ChildComponent : ActionableRouter

    /** The request tag selector component's (empty) builder. */
    object RequestTagSelectorComponentBuilder

    /**
     * The presenter and the interactable delegate are set on the view before the component is
     * built. The same interactor, model and view instances are handed to the component.
     */
    fun build(parentViewGroup: ViewGroup, defaults: Defaults): RequestTagSelectorRouter {
        val view = createView(parentViewGroup)
        val interactor = TagSelectorInteractor()
        val presenter = TagSelectorModel(interactor.presenting)
        view.presenter = presenter
        view.interactableDelegate = IfActiveFunction(interactor)
        return DaggerRequestTagSelectorComponent(
            RiderApplication.getAppComponent(), dependency, interactor, presenter, view, defaults,
            RequestTagSelectorComponentBuilder,
        ).requestTagSelectorRouterProvider.get()
    }

    /**
     * attachToRoot is false, so the caller attaches the view. The cast throws if the layout root
     * is not a RequestTagSelectorView.
     */
    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RequestTagSelectorView = inflater.inflate(
        R.layout.request_tag_selector_view,
        container,
        false
    ) as RequestTagSelectorView
}
