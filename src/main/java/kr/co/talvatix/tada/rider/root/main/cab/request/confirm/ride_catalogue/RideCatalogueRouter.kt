/*
 * Wires the ride catalogue screen's view, interactor and listener together by passing all three,
 * plus a fixed true flag, to VCNCScreenRouter.
 */
package kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ride_catalogue

import app.ride.request.factory.catalogue.RideCatalogueInteractor
import app.ride.request.factory.catalogue.RideCatalogueViewFactory
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter

class RideCatalogueRouter(
  view: RideCatalogueView,
  interactor: RideCatalogueInteractor,
  listener: RideCatalogueViewFactory.RideCatalogueListener,
) : VCNCScreenRouter<RideCatalogueView, RideCatalogueInteractor, RideCatalogueViewFactory.RideCatalogueListener>(
  view,
  interactor,
  listener,
  true
)
