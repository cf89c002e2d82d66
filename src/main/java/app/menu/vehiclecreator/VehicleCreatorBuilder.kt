/*
 * Creates the vehicle creator screen: inflates its view, creates the interactor and presenter, and
 * binds them into a Dagger component built from the app-wide component and the parent's
 * dependency. The component then injects the view and supplies the router, which build returns.
 * The presenter is given the interactor's own state object, so both read and write the same
 * relays.
 */
package app.menu.vehiclecreator

import android.view.LayoutInflater
import android.view.ViewGroup
import f.a.a.a.a.a.a.g2.vehiclecreator.areaselector.AreaSelectorViewFactory.AreaSelectorParent
import f.a.a.a.a.a.a.g2.vehiclecreator.manufacturerselector.ManufacturerSelectorViewFactory.ManufacturerSelectorParent
import f.a.a.a.a.a.a.g2.vehiclecreator.manufacturerselector.ManufacturerSelectorPresenter
import app.rib.actionable.ActionableRouter
import app.rider.api.AppComponent
import f.a.a.a.a.map.MapViewDependencies
import com.uber.rib.core.ViewBuilder
import dagger.BindsInstance
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.VehicleCreatorRouter
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.VehicleCreatorView

class VehicleCreatorBuilder(dependency: VehicleCreatorDependency)
    : ViewBuilder<VehicleCreatorView, VehicleCreatorRouter, VehicleCreatorBuilder.VehicleCreatorDependency>(dependency) {

    /**
     * What the parent must supply beyond the map view dependencies: the listener told when a
     * vehicle has been created.
     */
    interface VehicleCreatorDependency : MapViewDependencies {
        fun vehicleCreatedListener(): VehicleCreatorInteractor.VehicleCreatedListener

        /** The name the vehicle creator's component asks for the listener by. */
        fun getVehicleCreatedListener(): VehicleCreatorInteractor.VehicleCreatedListener = vehicleCreatedListener()
    }

    /**
     * Draws on the app component, the parent dependency and the instances bound in its builder,
     * and also acts as parent for the manufacturer and area selectors.
     */
    @dagger.Component(dependencies = [AppComponent::class, VehicleCreatorDependency::class])
    interface VehicleCreatorComponent : ActionableRouter, ManufacturerSelectorParent, AreaSelectorParent {

        @dagger.Component.Builder
        interface Builder {
            fun appComponent(appComponent: AppComponent): Builder
            fun dependency(dependency: VehicleCreatorDependency): Builder
            /**
             * These bind the exact objects build created, so anything injected from this component
             * gets those instances rather than new ones.
             */
            @BindsInstance fun interactor(interactor: VehicleCreatorInteractor): Builder
            @BindsInstance fun presenter(presenter: VehicleCreatorPresenter): Builder
            @BindsInstance fun view(view: VehicleCreatorView): Builder
            @BindsInstance fun initParams(params: VehicleCreatorParams): Builder
            fun build(): VehicleCreatorComponent
        }

        fun injectView(view: android.view.View)

        fun vehicleCreatorRouter(): VehicleCreatorRouter

        /**
         * The interactor's handler of the manufacturer and model chosen in the manufacturer
         * selector, which is handed to that selector as its listener.
         */
        val gearTypeSelectionListener: GearTypeSelectionListener

        /**
         * Returns gearTypeSelectionListener under the selector's listener type, which only
         * compiles because GearTypeSelectionListener is a ManufacturerSelectedListener.
         */
        override val manufacturerSelectorListener: ManufacturerSelectorPresenter.ManufacturerSelectedListener
            get() = gearTypeSelectionListener
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): VehicleCreatorView {
        // attachToRoot is false, so the view comes back unattached and parentViewGroup only
        // supplies layout parameters; the cast fails if the layout's root is not a
        // VehicleCreatorView.
        return inflater.inflate(R.layout.vehicle_creator_view, parentViewGroup, false) as VehicleCreatorView
    }

    /**
     * initParams defaults to the VehicleCreatorParams object, which carries no data.
     */
    fun build(parentViewGroup: ViewGroup, initParams: VehicleCreatorParams = VehicleCreatorParams): VehicleCreatorRouter {
        val view = createView(parentViewGroup)
        val interactor = VehicleCreatorInteractor()
        // Reading interactor.presenting here creates the lazily built state, so presenter and
        // interactor hold the same instance.
        val presenter = VehicleCreatorPresenter(interactor.presenting)
        view.presenter = presenter
        // The view's actions go through IgnoredWhenInactiveActions, which is given a function
        // returning interactor.getIfActive() rather than the interactor itself.
        view.interactableDelegate = IgnoredWhenInactiveActions(InteractorGetIfActiveFunction(interactor))

        val component = DaggerVehicleCreatorBuilder_VehicleCreatorComponent.builder()
                .appComponent(RiderApplication.getAppComponent())
                .dependency(dependency)
                .interactor(interactor)
                .presenter(presenter)
                .view(view)
                .initParams(initParams)
                .build()
        // The view is injected only once the component exists, before the router is returned to
        // the caller.
        component.injectView(view)
        return component.vehicleCreatorRouter()
    }
}
