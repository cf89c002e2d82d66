package kr.co.talvatix.tada.rider.root.main.cab.request.confirm_origin

import app.cab.confirmorigin.di.ConfirmOriginBuilder
import app.cab.confirmorigin.di.ConfirmOriginInteractor
import app.locationeditor.di.LocationEditorBuilder
import app.mylocation.di.MyLocationButtonBuilder
import kr.co.talvatix.libs.android.rib.VCNCViewRouter
import kr.co.talvatix.tada.rider.root.main.route_editor.location_editor.LocationEditorRouter
import lib.ribs.router.holder.RouterHolder

/**
 * Routes the confirm-origin screen and attaches its child views.
 */
class ConfirmOriginRouter(view: ConfirmOriginView, interactor: ConfirmOriginInteractor,
                          component: ConfirmOriginBuilder.Component) :
        VCNCViewRouter<ConfirmOriginView, ConfirmOriginInteractor, ConfirmOriginBuilder.Component>(view, interactor, component, true) {

    private val locationButtonHelper = MyLocationButtonBuilder(component)
    private val locationSource = LocationEditorBuilder(component)
    private var locationSourceRouter: RouterHolder<LocationEditorRouter> = RouterHolder(null)

    /**
     * The button is built into myLocationButtonContainer, and that container is also passed as the
     * child's parent view.
     */
    override fun attachMyLocationButton() {
        attachChild(
                locationButtonHelper.build(view.myLocationButtonContainer, MyLocationButtonBuilder.DefaultConfig),
                view.myLocationButtonContainer
        )
    }
}
