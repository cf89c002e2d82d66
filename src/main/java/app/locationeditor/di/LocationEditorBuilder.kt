/*
 * Builds the location editor screen. It inflates the view, then wires that view to a new
 * LocationEditorPresenter and to a PlaceSearchState made from the presenter's presenting object.
 * It hands all of these, with the parent and app components, to LocationEditorComponent and
 * returns that component's router. ParentComponent supplies what the component asks for,
 * defaulting each getter to a member read under another name, while LocationEditorListener turns
 * those getters back into the property names its child builders read. InitParams carries the
 * waypoint limit, the slot being updated and the favorite flag into the component.
 */
package app.locationeditor.di

import android.view.LayoutInflater
import app.alert.AlertDialogFactory
import app.codeform.input.LoadingController
import app.core.ActivityRef
import app.core.ActivityResultHelper
import app.lifecycle.LifecycleEventSource
import app.location.settings.SettingsResolver
import app.map.overlay.MapLifecycleBinder
import app.permission.request.PermissionRequester
import app.rib.detach.ViewDetacher
import app.rider.api.ThrowableCallback
import app.rider.screenstack.v2.ScreenStackInteractor
import app.screen.transition.ScreenStackContract
import app.ui.Callback
import app.codeform.input.KeyboardHeightProvider
import android.view.ViewGroup
import app.di.BoolCombiner
import f.a.a.a.a.map.MapViewDependencies
import app.favoriteplace.management.di.FavoritePlaceManagementBuilder
import app.rider.main.MainViewBuilder.AddressedLocationStream
import app.rib.actionable.ActionableRouter
import app.rib.actionable.getIfActive
import app.rider.placesearch.PlaceSearchBuilder
import app.rider.placesearch.PlaceSearchInteractor
import app.rx.holders.DataHolder
import app.rx.holders.SubjectDataHolder
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.RouteLocation
import kr.co.talvatix.tada.rider.root.main.route_editor.location_editor.LocationEditorRouter
import kr.co.talvatix.tada.rider.root.main.route_editor.location_editor.LocationEditorView
import com.uber.rib.core.ViewBuilder
import app.locationeditor.di.LocationEditorBuilder.ParentComponent

class LocationEditorBuilder(parentComponent: ParentComponent) :
        ViewBuilder<LocationEditorView, LocationEditorRouter, ParentComponent>(parentComponent) {

    /**
     * A subject holder typed to place search requests; it adds no members to SubjectDataHolder.
     */
    class LocationEditorRouterHolder : SubjectDataHolder<PlaceSearchInteractor.Request>()

    /**
     * Extends the child builders' dependency types; every override below only forwards to a
     * getter, so an implementation needs to supply just the getters.
     */
    interface LocationEditorListener : ActionableRouter,
        PlaceSearchBuilder.Component,
        FavoritePlaceManagementBuilder.ParentDependencies {

        // The names the location editor component (LocationEditorComponent) provides its values
        // under; the children's names below read them.
        fun getMapLifecycleBinder(): MapLifecycleBinder
        fun getScreenStackNavigator(): ScreenStackInteractor.ScreenStackNavigator
        fun getAlertDialogFactory(): AlertDialogFactory
        fun getCallback(): Callback
        fun getBoolCombiner(): BoolCombiner
        fun getSettingsResolver(): SettingsResolver
        fun getAddressedLocationStream(): AddressedLocationStream
        fun getLoadingController(): LoadingController
        fun getViewDetacher(): ViewDetacher
        fun getScreenStackContract(): ScreenStackContract
        fun getLifecycleEventSource(): LifecycleEventSource
        fun getPermissionRequester(): PermissionRequester
        fun getActivityResultHelper(): ActivityResultHelper
        fun getKeyboardHeightProvider(): KeyboardHeightProvider
        fun getActivityRef(): ActivityRef
        fun getApiErrorHandler(): ThrowableCallback

        override val routeSource: MapLifecycleBinder get() = getMapLifecycleBinder()
        override val markerStyle: ScreenStackInteractor.ScreenStackNavigator get() = getScreenStackNavigator()
        override val placeRepository: AlertDialogFactory get() = getAlertDialogFactory()
        override val preferences: Callback get() = getCallback()
        /**
         * Unlike its neighbours, this child member is a function rather than a property, and
         * getBoolCombiner feeds it.
         */
        override fun getPresenterDependency(): BoolCombiner = getBoolCombiner()
        override val trackingRegistry: SettingsResolver get() = getSettingsResolver()
        override val cameraController: LoadingController get() = getLoadingController()
        override val deviceInfo: ViewDetacher get() = getViewDetacher()
        override val stateHolder: ScreenStackContract get() = getScreenStackContract()
        override val imageLoader: LifecycleEventSource get() = getLifecycleEventSource()
        override val navigator: PermissionRequester get() = getPermissionRequester()
        override val settings: ActivityResultHelper get() = getActivityResultHelper()
        override val notificationRouter: KeyboardHeightProvider get() = getKeyboardHeightProvider()
        override val sessionManager: ActivityRef get() = getActivityRef()
        override val locationPolicy: ThrowableCallback get() = getApiErrorHandler()
    }

    /**
     * The default getters read members of this interface or MapViewDependencies, so a parent has
     * to supply only the abstract ones, such as locationsStream, getLocationEditorBuilder and
     * getRideRequestRouter, plus one of the two listener names.
     */
    interface ParentComponent : MapViewDependencies {
        fun locationsStream(): DataHolder<List<RouteLocation>>
        fun getLocationEditorBuilder(): AddressedLocationStream
        /**
         * Defaults to getParentListener, so a parent overriding either name serves callers of
         * both.
         */
        fun parentListener(): LocationEditorPresenter.LocationEditorListener = getParentListener()
        fun getRideRequestRouter(): BoolCombiner

        /** The parent listener, for a parent that provides it under this name; each parent provides one of the two. */
        fun getParentListener(): LocationEditorPresenter.LocationEditorListener = parentListener()

        // The names the location editor component asks its parent for these values by.
        fun getMapLifecycleBinder(): MapLifecycleBinder = routeSource
        fun getScreenStackNavigator(): ScreenStackInteractor.ScreenStackNavigator = markerStyle
        fun getAlertDialogFactory(): AlertDialogFactory = placeRepository
        fun getCallback(): Callback = preferences
        /**
         * The combiner comes from getRideRequestRouter, not from an inherited property.
         */
        fun getBoolCombiner(): BoolCombiner = getRideRequestRouter()
        fun getSettingsResolver(): SettingsResolver = trackingRegistry
        /**
         * The stream is whatever the parent returns from getLocationEditorBuilder.
         */
        fun getAddressedLocationStream(): AddressedLocationStream = getLocationEditorBuilder()
        fun getLoadingController(): LoadingController = cameraController
        fun getViewDetacher(): ViewDetacher = deviceInfo
        fun getScreenStackContract(): ScreenStackContract = stateHolder
        fun getLifecycleEventSource(): LifecycleEventSource = imageLoader
        fun getPermissionRequester(): PermissionRequester = navigator
        fun getActivityResultHelper(): ActivityResultHelper = settings
        fun getKeyboardHeightProvider(): KeyboardHeightProvider = notificationRouter
        fun getActivityRef(): ActivityRef = sessionManager
        fun getApiErrorHandler(): ThrowableCallback = locationPolicy

        /** Detects the keyboard height for the editor's view. */
        fun keyboardHeightDetector(): KeyboardHeightProvider = notificationRouter
    }

    /**
     * Called through createView; attachToRoot is false, so the group only supplies layout params,
     * and the cast throws ClassCastException if the layout root is not a LocationEditorView.
     */
    override fun inflateView(inflater: LayoutInflater, group: ViewGroup?): LocationEditorView {
        return inflater.inflate(R.layout.location_editor_view, group, false) as LocationEditorView
    }

    /**
     * With no arguments, maxWaypoint is 0, updatingIndex is null and isFavorite is false;
     * InitParams(3, 1) takes the secondary constructor and gives maxWaypoint 3, updatingIndex 1,
     * isFavorite false.
     */
    data class InitParams(
            val maxWaypoint: Int = 0,
            val updatingIndex: Int? = null,
            val isFavorite: Boolean = false
    ) {
        /** The route editor's form: the waypoint limit and the slot to update, not a favorite. */
        constructor(maxWaypoints: Int, updateIndex: Int?) : this(maxWaypoint = maxWaypoints, updatingIndex = updateIndex)
    }

    /**
     * Order matters: the view gets its presenter, delegate and keyboard detector before the
     * component exists, and the presenter is injected before the router is read from the
     * component.
     */
    fun createRouter(parentViewGroup: ViewGroup, initParams: InitParams): LocationEditorRouter {
        val view = createView(parentViewGroup)
        val listener = LocationEditorPresenter()
        // The search state shares the presenter's presenting object, the same one
        // RouteLocationsListener and SubjectTrueSignaler push into.
        val presenter = PlaceSearchState(listener.presenting)
        view.presenter = presenter
        // The lambda runs on each call, so the view gets the presenter's getIfActive result at
        // that moment, not a value captured here.
        view.interactableDelegate = { listener.getIfActive() }
        view.keyboardHeightDetector = dependency.keyboardHeightDetector()
        val component = LocationEditorComponent(
                RiderApplication.appComponent,
                dependency,
                listener,
                presenter,
                view,
                initParams
        )
        component.inject(presenter)
        return component.routerProvider.get()
    }
}
