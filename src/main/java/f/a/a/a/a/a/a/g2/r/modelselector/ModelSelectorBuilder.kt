package f.a.a.a.a.a.a.g2.r.modelselector

import f.a.a.a.a.map.MapViewDependencies

/**
 * The model selector's component types, under the names its component and router factory use.
 */
interface ModelSelectorBuilder {

    /**
     * What the parent supplies: its dependencies and the listener of the chosen model.
     */
    interface ChildBuilder : MapViewDependencies {
        val modelSelectedListener: ModelSelectorPresenter.ModelSelectedListener

        /** The name the model selector's component asks for the listener by. */
        fun getModelSelectorListener(): ModelSelectorPresenter.Listener = modelSelectedListener
    }

    /**
     * The model selector's own component.
     */
    interface ModelSelectorParent : ModelSelectorViewFactory.ModelSelectorDependencies
}
