/*
 * Routes the origin-confirmation screen and builds its child routers from the screen's dependency
 * component. The my-location button is attached only when attachMyLocationButton is called. A
 * holder is kept for a location editor router and starts empty.
 */
package kr.co.talvatix.tada.rider.root.main.cab.request.confirm_origin

import app.cab.confirmorigin.di.ConfirmOriginBuilder
import app.cab.confirmorigin.di.ConfirmOriginPresenter as ConfirmOriginInteractor
import app.locationeditor.di.LocationEditorBuilder
import app.mylocation.di.MyLocationButtonBuilder
import kr.co.talvatix.libs.android.rib.VCNCViewRouter
import kr.co.talvatix.tada.rider.root.main.route_editor.location_editor.LocationEditorRouter
import lib.ribs.router.holder.RouterHolder

class ConfirmOriginRouter(view: ConfirmOriginView, interactor: ConfirmOriginInteractor,
                          component: ConfirmOriginBuilder.OriginComponentDependencies) :
        VCNCViewRouter<ConfirmOriginView, ConfirmOriginInteractor, ConfirmOriginBuilder.OriginComponentDependencies>(view, interactor, component, true) {

    private val locationButtonHelper = MyLocationButtonBuilder(component)
    val locationEditorBuilder = LocationEditorBuilder(component)
    /**
     * Starts out holding no router; internal visibility lets other code in this module read or
     * replace it.
     */
    internal var locationEditorAttachInfo: RouterHolder<LocationEditorRouter> = RouterHolder(null)

    /**
     * Builds the button router into the view's container and attaches it as a child, with the same
     * container as its view parent.
     */
    fun attachMyLocationButton() {
        attachChild(
                locationButtonHelper.build(view.myLocationButtonContainer, MyLocationButtonBuilder.ParentKey),
                view.myLocationButtonContainer
        )
    }
}
