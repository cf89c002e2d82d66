/*
 * Builds the origin-confirmation screen by inflating its view, creating two presenter objects and
 * having a Dagger component assemble the router. The view gets the second presenter object, which
 * shares the first one's presenting state, plus an interactable check that asks the first
 * presenter through getIfActive. The component draws on the app-wide component and the parent's
 * OriginDependencies, and takes the presenters, view, init params and an empty location holder as
 * bound instances. Members injection on the second presenter object runs before router() is
 * called.
 */
package app.cab.confirmorigin.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.di.BoolCombiner
import app.rx.holders.InitialDataHolder
import kr.co.talvatix.tada.rider.root.main.RouteLocation
import app.locationeditor.di.LocationEditorBuilder
import f.a.a.a.a.map.MapViewDependencies
import f.a.a.a.a.map.MapViewGetters
import app.map.overlay.MapPointerListener
import app.mylocation.di.MyLocationButtonBuilder
import app.rib.actionable.ActionableRouter
import app.rib.actionable.getIfActive
import app.rider.api.AppComponent
import app.rider.main.Route
import app.rider.main.MainViewBuilder.AddressedLocationStream
import app.rx.holders.DataHolder
import com.uber.rib.core.ViewBuilder
import dagger.BindsInstance
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm_origin.ConfirmOriginRouter
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm_origin.ConfirmOriginView

class ConfirmOriginBuilder(dependency: ConfirmOriginBuilder.OriginDependencies)
    : ViewBuilder<ConfirmOriginView, ConfirmOriginRouter, ConfirmOriginBuilder.OriginDependencies>(dependency) {

    /**
     * Inflates without attaching to the parent; the cast throws if the layout's root is not a
     * ConfirmOriginView.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): ConfirmOriginView {
        return inflater.inflate(R.layout.confirm_origin_view, parentViewGroup, false) as ConfirmOriginView
    }

    fun buildRouter(parentViewGroup: ViewGroup, initParams: InitParams): ConfirmOriginRouter {
        val view = createView(parentViewGroup)

        val presenter = ConfirmOriginPresenter()
        // presenter2 gets presenter.presenting itself, so both objects work on one shared state.
        val presenter2 = ConfirmOriginPresenter2(presenter.presenting)

        view.presenter = presenter2
        // The lambda runs again on every call, so each check reflects the presenter at that
        // moment.
        view.interactableDelegate = { presenter.getIfActive() }

        // The data holder always starts with an empty list.
        return ConfirmOriginComponent(
                RiderApplication.appComponent(),
                dependency,
                presenter,
                presenter2,
                view,
                initParams,
                InitialDataHolder<List<RouteLocation>>(emptyList())
        ).apply {
            injectUserContext(presenter2)
        }.router()
    }

    /**
     * rideType may be null; RouteRequestMapper passes it through unchanged.
     */
    data class InitParams(val route: Route, val rideType: String?)

    /**
     * What the parent must supply; as a MapViewGetters it also carries the map getters.
     */
    interface OriginDependencies : MapViewGetters {
        fun originListener(): ConfirmOriginPresenter.Listener
        fun boolCombiner(): BoolCombiner
        fun addressedLocationStream(): AddressedLocationStream
        fun mapPointerListener(): MapPointerListener
    }

    /**
     * AppComponent and OriginDependencies are component dependencies, so Dagger turns their
     * provision methods into bindings for this graph.
     */
    @dagger.Component(dependencies = arrayOf(AppComponent::class, OriginDependencies::class),
)
    interface OriginComponentDependencies
        : ActionableRouter, MyLocationButtonBuilder.MyLocationButtonComponent, LocationEditorBuilder.ParentComponent {

        // Each setter must be called before build(); Dagger's generated build() throws when a
        // required dependency or bound instance is missing.
        @dagger.Component.Builder
        interface Builder {
            fun build(): OriginComponentDependencies

            fun parentComponent(parent: AppComponent): Builder

            fun dependency(dependency: OriginDependencies): Builder

            @BindsInstance
            fun presenter(presenter: ConfirmOriginPresenter): Builder

            /**
             * The second presenter object is bound here under the setter name context, not as an
             * Android Context.
             */
            @BindsInstance
            fun context(context: ConfirmOriginPresenter2): Builder

            @BindsInstance
            fun initParams(initParams: InitParams): Builder

            @BindsInstance
            fun view(view: ConfirmOriginView): Builder

            /**
             * Bound as the DataHolder interface; buildRouter supplies an InitialDataHolder that
             * starts with an empty list.
             */
            @BindsInstance
            fun dataHolder(dataHolder: DataHolder<List<RouteLocation>>): Builder
        }

        fun router(): ConfirmOriginRouter

        // Members-injection method that fills the injectable fields of the given object.
        fun injectUserContext(context : ConfirmOriginPresenter2)
    }
}
