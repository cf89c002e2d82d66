/*
 * Builds the route editor's router. It assembles the starting route list, then gathers the app
 * component, the parent's dependencies, a new interactor, the parent view group, the init params
 * and a route stream seeded with that list. Each value is checked for null before all are passed
 * to the generated Dagger component, whose router provider yields the result. The nested component
 * interface serves as the parent for the map picker and location editor children. The dependencies
 * interface exposes the parent's values under the names the generated component requests.
 */
package app.route.editor

import android.view.ViewGroup
import app.di.BoolCombiner
import app.locationeditor.di.LocationEditorBuilder
import app.branero.di.BraneRoBuilder
import app.map.overlay.MapPointerListener
import app.rib.actionable.ActionableRouter
import app.rider.api.AppComponent
import f.a.a.a.a.map.MapViewDependencies
import app.rider.main.MainViewBuilder
import app.rx.holders.DataHolder
import dagger.internal.Preconditions
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.route_editor.RouteEditorRouter

class RouteEditorBuilder(
    dependencies: RouteEditorDependencies
) : com.uber.rib.core.Builder<RouteEditorRouter, RouteEditorBuilder.RouteEditorDependencies>(dependencies) {

    fun createRouter(
        parentViewGroup: ViewGroup,
        initParams: RouteEditorInitParams
    ): RouteEditorRouter {
        val interactor = RouteEditorInteractor()
        // The order is origin, waypoints, destination. Origin and destination may be null, so two
        // waypoints give four entries, and the first and last of them may be null.
        val route = listOf(initParams.origin) + initParams.waypoints + listOf(
            initParams.destination
        )
        val appComponent = RiderApplication.appComponent()
        val routeDependency = dependency
        // The stream is handed to the component as the DataHolder it provides, holding this list
        // as its first value.
        val routeStream = RouteLocationStream(route)
        // Dagger's checkBuilderRequirement throws if the value is null, so a missing piece fails
        // here before any component is built.
        Preconditions.checkBuilderRequirement(appComponent, AppComponent::class.java)
        Preconditions.checkBuilderRequirement(routeDependency, RouteEditorDependencies::class.java)
        Preconditions.checkBuilderRequirement(interactor, RouteEditorInteractor::class.java)
        Preconditions.checkBuilderRequirement(parentViewGroup, ViewGroup::class.java)
        Preconditions.checkBuilderRequirement(initParams, RouteEditorInitParams::class.java)
        Preconditions.checkBuilderRequirement(routeStream, DataHolder::class.java)
        // Each call builds a new component, so every router gets its own interactor and route
        // stream.
        return DaggerRouteEditorBuilder_RouteEditorComponent(
            appComponent,
            routeDependency,
            interactor,
            parentViewGroup,
            initParams,
            routeStream
        ).routerProvider.get()
    }

    /**
     * The component that exposes the router and also supplies the dependencies of the map picker
     * and location editor children.
     */
    interface RouteEditorComponent : ActionableRouter,
        BraneRoBuilder.Dependencies,
        LocationEditorBuilder.ParentComponent
    {

        /** The permission requester the generated component serves, under the name it uses. */
        override fun getPermissionRequester(): app.permission.request.PermissionRequester

        // The navigator resolves to the same permission requester.
        override val navigator: app.permission.request.PermissionRequester get() = getPermissionRequester()
    }

    interface RouteEditorDependencies : MapViewDependencies {
        fun boolCombiner(): BoolCombiner
        fun addressedLocationStream(): MainViewBuilder.AddressedLocationStream
        fun mapPointerListener(): MapPointerListener
        fun routeEditorListener(): RouteEditorInteractor.Listener

        // The names the generated component asks for these values by.
        fun getListenerBuilder(): RouteEditorInteractor.Listener = routeEditorListener()
        fun getCabRequestDependency(): MapPointerListener = mapPointerListener()
        fun getRideRequestRouter(): BoolCombiner = boolCombiner()
        fun getLocationEditorBuilder(): MainViewBuilder.AddressedLocationStream = addressedLocationStream()
    }
}
