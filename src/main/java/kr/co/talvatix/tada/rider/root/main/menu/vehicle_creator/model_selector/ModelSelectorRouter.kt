/*
 * Router for the model selector screen, passing its view, presenter and dependencies to
 * VCNCScreenRouter. It also keeps a SingleInputFormBuilder made from those same dependencies, plus
 * a holder slot for a single input form router.
 */
package kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.model_selector

import f.a.a.a.a.a.a.g2.r.modelselector.ModelSelectorPresenter
import f.a.a.a.a.a.a.g2.r.modelselector.ModelSelectorViewFactory
import app.singleinput.di.SingleInputFormBuilder
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter
import kr.co.talvatix.tada.rider.root.single_input_form.SingleInputFormRouter
import lib.ribs.router.holder.RouterHolder

class ModelSelectorRouter(
    view: ModelSelectorView,
    presenter: ModelSelectorPresenter,
    dependencies: ModelSelectorViewFactory.ModelSelectorDependencies
) : VCNCScreenRouter<ModelSelectorView, ModelSelectorPresenter, ModelSelectorViewFactory.ModelSelectorDependencies>(view, presenter, dependencies, true) {
    val builder = SingleInputFormBuilder(dependencies)
    /**
     * Starts as RouterHolder.none() and is a var, so it can be replaced with the holder of an
     * attached child.
     */
    var singleInputFormRouter: RouterHolder<SingleInputFormRouter> = RouterHolder.none()
}
