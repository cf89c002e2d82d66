/*
 * Inflates the model selector layout and pairs it with a new interactor and a presenting object
 * that wraps that interactor's state. It then builds a ModelSelectorComponent from the app
 * component, the parent dependency and these objects, and returns the router it provides. The view
 * reads state through presenting and reaches the interactor through a lambda.
 */
package f.a.a.a.a.a.a.g2.r.modelselector

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rib.actionable.ActionableRouter
import app.singleinput.di.SingleInputFormBuilder
import com.uber.rib.core.ViewBuilder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.model_selector.ModelSelectorRouter
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.model_selector.ModelSelectorView

/**
 * Builds the model selector for one manufacturer.
 */
class ModelSelectorViewFactory(dependency: ModelSelectorBuilder.ChildBuilder)
    : ViewBuilder<ModelSelectorView, ModelSelectorRouter, ModelSelectorBuilder.ChildBuilder>(dependency) {

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): ModelSelectorView {
        // With attachToRoot false, the view is not added to parentViewGroup here. The cast fails
        // at runtime if the layout's root is not a ModelSelectorView.
        return inflater.inflate(R.layout.model_selector_view, parentViewGroup, false) as ModelSelectorView
    }

    fun build(parentViewGroup: ViewGroup, initParams: ModelSelectorInitParams): ModelSelectorRouter {
        val view = createView(parentViewGroup)
        val interactor = ModelSelectorPresenter()
        // The view and the interactor share this one state object, so models the interactor
        // accepts are the ones the view reads.
        val presenting = ModelSelectorPresenting(interactor.state)
        view.presenter = presenting
        view.interactableDelegate = { interactor }
        return ModelSelectorComponent(RiderApplication.getAppComponent(), dependency, interactor, presenting, view, initParams)
            .routerProvider.get()
    }

    /**
     * The model selector's own component, which is also the parent of its single input form.
     */
    interface ModelSelectorDependencies : ActionableRouter, SingleInputFormBuilder.SingleInputFormComponent
}
