/*
 * Assembles the manufacturer selector in the same steps as the area selector: inflate the layout,
 * create a presenter and presenting state, and wire the view. A component built from the app
 * component, the parent dependency and SelectorSubcomponentBuilder then returns the router. The
 * parent interface adds the listener for a chosen manufacturer. It also has default getters that
 * re-expose its inherited MapViewDependencies properties under the names the component looks up.
 */
package f.a.a.a.a.a.a.g2.vehiclecreator.manufacturerselector

import android.view.LayoutInflater
import android.view.ViewGroup
import f.a.a.a.a.map.MapViewDependencies
import app.singleinput.di.SingleInputFormBuilder
import f.a.a.a.a.a.a.g2.r.modelselector.ModelSelectorViewFactory
import f.a.a.a.a.a.a.g2.r.modelselector.ModelSelectorBuilder
import app.rib.actionable.ActionableRouter
import com.uber.rib.core.ViewBuilder
import app.alert.AlertDialogFactory
import app.codeform.input.KeyboardHeightProvider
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
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.manufacturer_selector.ManufacturerSelectorRouter
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.manufacturer_selector.ManufacturerSelectorView

class ManufacturerSelectorViewFactory(dependency: ManufacturerSelectorViewFactory.ManufacturerSelectorParent)
    : ViewBuilder<ManufacturerSelectorView, ManufacturerSelectorRouter, ManufacturerSelectorViewFactory.ManufacturerSelectorParent>(dependency) {

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): ManufacturerSelectorView {
        // Throws ClassCastException if the layout's root is not a ManufacturerSelectorView.
        return inflater.inflate(R.layout.manufacturer_selector_view, parentViewGroup, false) as ManufacturerSelectorView
    }

    /**
     * Creates the view, interactor and shared state, then lets the component supply the router.
     */
    fun build(parentViewGroup: ViewGroup): ManufacturerSelectorRouter {
        val view = createView(parentViewGroup)
        val interactor = ManufacturerSelectorPresenter()
        val presenting = ManufacturerSelectorPresenting()
        // The view gets the presenting object as its presenter; it reaches the interactor only
        // through the delegate set next, which returns whatever getIfActive yields.
        view.presenter = presenting
        view.interactableDelegate = ManufacturerIfActiveFunctionReference(interactor)
        return ManufacturerSelectorComponent(RiderApplication.getAppComponent(), dependency, interactor, presenting, view,
            ManufacturerSelectorDependencies, SelectorSubcomponentBuilder).routerProvider.get()
    }

    /**
     * Joins the actionable router contract with the model selector's child builder and the
     * single-input form component in one type.
     */
    interface ManufacturerSelectorBuilder : ActionableRouter, ModelSelectorBuilder.ChildBuilder, SingleInputFormBuilder.SingleInputFormComponent

    object ManufacturerSelectorDependencies {


    }

    interface ManufacturerSelectorParent : MapViewDependencies {

        /**
         * Abstract, so every implementing parent must supply it; it receives the chosen
         * manufacturer.
         */
        val manufacturerSelectorListener: ManufacturerSelectorPresenter.ManufacturerSelectedListener

        // The names the manufacturer selector's component asks its parent for these values by.
        fun getLoadingController(): LoadingController = cameraController
        /**
         * Like the getter above, each of these defaults returns an inherited property unchanged.
         * For example, getApiErrorHandler compiles only if locationPolicy is typed
         * ThrowableCallback or a subtype. An implementing parent can override any of them to
         * supply a different object.
         */
        fun getApiErrorHandler(): ThrowableCallback = locationPolicy
        fun getMapLifecycleBinder(): MapLifecycleBinder = routeSource
        fun getScreenStackNavigator(): ScreenStackInteractor.ScreenStackNavigator = markerStyle
        fun getAlertDialogFactory(): AlertDialogFactory = placeRepository
        fun getCallback(): Callback = preferences
        fun getSettingsResolver(): SettingsResolver = trackingRegistry
        fun getViewDetacher(): ViewDetacher = deviceInfo
        fun getScreenStackContract(): ScreenStackContract = stateHolder
        fun getLifecycleEventSource(): LifecycleEventSource = imageLoader
        fun getPermissionRequester(): PermissionRequester = navigator
        fun getActivityResultHelper(): ActivityResultHelper = settings
        fun getKeyboardHeightProvider(): KeyboardHeightProvider = notificationRouter
        fun getActivityRef(): ActivityRef = sessionManager
    }

}
