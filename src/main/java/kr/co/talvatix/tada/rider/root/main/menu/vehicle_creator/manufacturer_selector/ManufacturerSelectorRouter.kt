/*
 * Routes the manufacturer selection screen and stacks a model selector on top of it when a
 * manufacturer is chosen. Both child factories are created from this screen's builder.
 * showModelSelector builds the child inside the same container and attaches it through
 * attachChild.
 */
package kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.manufacturer_selector

import com.google.common.base.Optional

import kr.co.talvatix.libs.android.rib.VCNCScreenRouter
import f.a.a.a.a.a.a.g2.r.modelselector.ModelSelectorInitParams
import f.a.a.a.a.a.a.g2.r.modelselector.ModelSelectorViewFactory
import app.singleinput.di.SingleInputFormBuilder
import kr.co.talvatix.tada.rider.root.single_input_form.SingleInputFormRouter
import f.a.a.a.a.a.a.g2.vehiclecreator.manufacturerselector.ManufacturerSelectorPresenter
import f.a.a.a.a.a.a.g2.vehiclecreator.manufacturerselector.ManufacturerSelectorViewFactory
import com.uber.rib.core.Router
import kr.co.talvatix.libs.android.rib.ViewGroupHolder

class ManufacturerSelectorRouter(
    view: ManufacturerSelectorView,
    presenter: ManufacturerSelectorPresenter,
    builder: ManufacturerSelectorViewFactory.ManufacturerSelectorBuilder
) : VCNCScreenRouter<ManufacturerSelectorView, ManufacturerSelectorPresenter, ManufacturerSelectorViewFactory.ManufacturerSelectorBuilder>(view, presenter, builder, true) {

    /**
     * Receives this screen's builder as its constructor argument.
     */
    val selectorFactory = ModelSelectorViewFactory(builder)

    val viewFactory = SingleInputFormBuilder(builder)
    var singleInputFormRouterOptional: Optional<SingleInputFormRouter> = Optional.absent()

    fun showModelSelector(manufacturer: String) {
        // The manufacturer string is wrapped in the child's init params, and the child view is
        // built inside container.viewGroup, so it shares this screen's parent.
        val modelSelector = selectorFactory.build(container.viewGroup, ModelSelectorInitParams(manufacturer))
        attach(modelSelector, container)
    }

    /**
     * Children of this selector are placed over it, in the container that holds its view.
     */
    val container: ViewGroupHolder get() = viewGroupHolder

    /**
     * Public generic wrapper over attachChild that accepts any Router together with the given
     * container.
     */
    fun <R : Router<*, *>> attach(child: R, container: ViewGroupHolder) = attachChild(child, container)
}
