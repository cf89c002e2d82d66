/*
 * Builds the map location picker. It inflates the view, then creates an interactor and a presenter
 * that share the interactor's presenting state. A Dagger component wires the app component, this
 * builder's dependencies, the init params, the interactor, the presenter and the view, and the
 * router comes from that component. The presenter is attached to the view before the component
 * exists, so its own fields are injected only after the component is built.
 */
package app.branero.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.di.BoolCombiner
import f.a.a.a.a.map.MapViewDependencies
import app.map.overlay.MapPointerListener
import app.rib.actionable.ActionableRouter
import app.rib.actionable.getIfActive
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.RouteLocation
import kr.co.talvatix.tada.rider.root.main.route_editor.location_map_picker.BraneRoRouter
import kr.co.talvatix.tada.rider.root.main.route_editor.location_map_picker.BraneRoView
import com.uber.rib.core.ViewBuilder

class BraneRoBuilder(dependency: Dependencies) : ViewBuilder<BraneRoView, BraneRoRouter, BraneRoBuilder.Dependencies>(dependency) {

    /**
     * Any of the three values may be null. With a null selectedLocation, the interactor starts
     * from the device location or the map center and reverse-geocodes it.
     */
    data class InitParams(val selectedLocation: RouteLocation?,
                          val confirmButtonTitle: String?,
                          val warningMessage: String?) {
        companion object {
            /** The route editor's form: the slot's location, the confirm button title, the warning. */
            operator fun invoke(location: RouteLocation?, title: String?, warningString: String?) =
                InitParams(selectedLocation = location, confirmButtonTitle = title, warningMessage = warningString)
        }
    }

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup?): BraneRoView {
        // The layout's root must be a BraneRoView or this cast throws; attachToRoot is false, so
        // adding the view to its parent is left to the caller.
        val layout = inflater.inflate(R.layout.location_map_picker_view, parent, false) as BraneRoView

        return layout
    }

    fun build(parentViewGroup: ViewGroup, initParameters: InitParams?): BraneRoRouter {
        val view = createView(parentViewGroup)
        val interactor = BraneRoInteractor()
        val presenter = BraneRoPresenter(interactor.presenting)
        view.presenter = presenter
        // The view gets getIfActive bound to this interactor, not the interactor object itself.
        view.interactableDelegate = interactor::getIfActive
        val component = DaggerBraneRoComponent.builder()
                .appComponent(RiderApplication.ComponentAccessor.get())
                .ribDependency(dependency)
                .interactor(interactor)
                .initParams(initParameters)
                .presenter(presenter)
                .rootView(view)
                .build()
        // The presenter is created by hand, so its @Inject initParams is set only here; reading it
        // before this call throws UninitializedPropertyAccessException.
        component.injectFields(presenter)
        return component.router
    }

    /**
     * Satisfies ActionableRouter's deviceInfo and stateHolder properties by delegating to the two
     * getter methods.
     */
    interface BuilderParent: ActionableRouter
    {
        // The names the generated component serves these values by.
        fun getViewDetacher(): app.rib.detach.ViewDetacher
        fun getScreenStackContract(): app.screen.transition.ScreenStackContract

        override val deviceInfo: app.rib.detach.ViewDetacher get() = getViewDetacher()
        override val stateHolder: app.screen.transition.ScreenStackContract get() = getScreenStackContract()
    }

    /**
     * The three getters return the same types as the interactor's injected listener, GPS
     * availability stream and map fields.
     */
    interface Dependencies: MapViewDependencies {

        fun getMapPickerListener(): BraneRoInteractor.MapPickerListener

        fun getRideRequestRouter(): BoolCombiner

        fun getCabRequestDependency(): MapPointerListener
    }
}
