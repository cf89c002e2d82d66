/*
 * Routes the WelneLia screen by passing view, interactor and component to the screen-router base,
 * and keeps a review builder plus a slot for a review child.
 */
package kr.co.talvatix.tada.rider.root.web.trip_review

import app.review.ReviewBuilder
import app.welnelia.WelneLiaBuilder
import app.welnelia.WelneLiaInteractor
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter
import kr.co.talvatix.tada.rider.root.main.review.ReviewRouter
import lib.ribs.router.holder.RouterHolder

class WelneLiaRouter(
  view: WelneLiaView,
  interactor: WelneLiaInteractor,
  component: WelneLiaBuilder.Component,
) : VCNCScreenRouter<WelneLiaView, WelneLiaInteractor, WelneLiaBuilder.Component>(view, interactor, component, true) {

  val dialogFormRouter = ReviewBuilder(component)

  /**
   * Starts empty (null), so no ReviewRouter is held until something stores one here.
   */
  var reviewRouterHolder = RouterHolder<ReviewRouter>(null)
}
