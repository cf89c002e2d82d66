/*
 * Declares the dependencies of the ride coupon updater and bridges names between two components.
 * Dependency exposes inherited map dependency members through get-style functions.
 * RideCouponUpdaterListener works the other way: its implementer supplies the get functions, and
 * the inherited properties are derived from them, so coupon management's parent component sees the
 * same objects.
 */
package ride.couponupdater

import app.codeform.input.LoadingController
import app.alert.AlertDialogFactory
import app.location.settings.SettingsResolver
import app.rider.api.ThrowableCallback
import app.ui.Callback

import app.coupon.management.CouponManagementBuilder
import app.coupon.management.CouponManagementPresenter
import app.rib.actionable.ActionableRouter
import f.a.a.a.a.map.MapViewDependencies
import kr.co.talvatix.tada.rider.root.main.ride.coupon_updater.RideCouponUpdaterRouter
import com.uber.rib.core.Builder

class RideCouponUpdaterBuilder(
    dependency: Dependency
) : Builder<RideCouponUpdaterRouter, RideCouponUpdaterBuilder.Dependency>(dependency) {

    interface Dependency : MapViewDependencies {
        fun getCallbacks(): RideCouponUpdaterCallbacks

        /** The map dependencies under the names the component (RideCouponUpdaterComponentImpl) asks for. */
        fun getLoadingController(): LoadingController = cameraController

        /**
         * Each default here only forwards an inherited property, so implementers need not override
         * it; for example, getCallback() returns preferences.
         */
        fun getCallback(): Callback = preferences

        fun getAlertDialogFactory(): AlertDialogFactory = placeRepository

        fun getApiErrorHandler(): ThrowableCallback = locationPolicy

        fun getSettingsResolver(): SettingsResolver = trackingRegistry
    }

    interface RideCouponUpdaterListener : ActionableRouter, CouponManagementBuilder.ParentComponent {
        // The component (RideCouponUpdaterComponentImpl) implements the map dependencies under
        // these names.
        override fun getCallback(): Callback

        override fun getAlertDialogFactory(): AlertDialogFactory

        override fun getApiErrorHandler(): ThrowableCallback

        override fun getSettingsResolver(): SettingsResolver

        override fun getLoadingController(): LoadingController

        fun getInteractorBuilder(): CouponManagementPresenter.CouponListener

        /**
         * Each property here calls the matching get function, so an implementer must not define
         * those functions in terms of these properties, or the calls would recurse without end.
         */
        override val getInteractorBuilder: CouponManagementPresenter.CouponListener get() = getInteractorBuilder()
        override val preferences: Callback get() = getCallback()
        override val placeRepository: AlertDialogFactory get() = getAlertDialogFactory()
        override val locationPolicy: ThrowableCallback get() = getApiErrorHandler()
        override val trackingRegistry: SettingsResolver get() = getSettingsResolver()
        override val cameraController: LoadingController get() = getLoadingController()
    }
}
