/*
 * Holds the child views of the pending-ride screen rooted at a PendingView. They are an animation
 * and header, a scroll view with route, vehicle, payment, coupon, cost and business-reason
 * selectors, two scroll handles, a title, and two nested holders for included layouts. The
 * constructor only copies references and looks up or checks nothing.
 */
package app.ui.routeview;

import kr.co.talvatix.libs.android.view.StatusBarSpace;
import kr.co.talvatix.tada.rider.root.main.ride.component.RideBizReasonSelectionView;
import kr.co.talvatix.tada.rider.root.main.ride.component.RideCostView;
import kr.co.talvatix.tada.rider.root.main.ride.component.RideCouponSelectionView;
import kr.co.talvatix.tada.rider.root.main.ride.component.RidePaymentSelectionView;
import kr.co.talvatix.tada.rider.root.main.ride.component.RideRouteView;
import kr.co.talvatix.tada.rider.root.main.ride.component.RideScrollHandleView;
import kr.co.talvatix.tada.rider.root.main.ride.component.RideScrollView;
import kr.co.talvatix.tada.rider.root.main.ride.component.RideVehicleSelectionView;
import kr.co.talvatix.tada.rider.root.main.ride.pending.PendingAnimationView;
import kr.co.talvatix.tada.rider.root.main.ride.pending.PendingHeader;
import kr.co.talvatix.tada.rider.root.main.ride.pending.PendingView;
import kr.co.talvatix.tada.widget.TadaConstraintLayout;
import kr.co.talvatix.tada.widget.TadaFrameLayout;
import kr.co.talvatix.tada.widget.TadaLinearLayout;
import kr.co.talvatix.tada.widget.TadaTextView;
import kr.co.talvatix.tada.widget.TadaView;

public final class PendingBinding {
  public final PendingAnimationView animationView;

  public final RideBizReasonSelectionView bizReasonView;

  /**
   * A SummaryBinding holder for an included layout, passed as the fourteenth constructor argument.
   */
  public final SummaryBinding detailBinding;

  public final TadaFrameLayout frameLayout;

  public final RideVehicleSelectionView vehicleView;

  public final TadaView divider;

  public final TadaConstraintLayout contentLayout;

  public final TadaLinearLayout rootLayout;

  /**
   * Despite its name, this field holds a RootBinding, which wraps only a linear layout. It is
   * passed as the fourth argument, and the SummaryBinding is held in detailBinding.
   */
  public final RootBinding summaryBinding;

  /**
   * topHandleView is the ninth argument and bottomHandleView the tenth. Both share a type, so the
   * compiler cannot catch them being swapped.
   */
  public final RideScrollHandleView bottomHandleView;

  public final RideScrollHandleView topHandleView;

  public final PendingHeader headerView;

  public final RideCouponSelectionView couponView;

  public final RideCostView costView;

  public final TadaTextView titleText;

  public final RidePaymentSelectionView paymentView;

  public final RideRouteView routeView;

  public final RideScrollView scrollView;

  /**
   * The constructor takes twenty arguments but has eighteen fields, since the root and
   * statusBarSpace are dropped. Argument order differs from assignment order (rootLayout is the
   * nineteenth argument but the eighth field set), so callers must follow the parameter list.
   */
  public PendingBinding(PendingView rootView, PendingAnimationView animationView,
      RideBizReasonSelectionView bizReasonView, RootBinding summaryBinding,
      TadaFrameLayout frameLayout, RideCostView costView,
      RideCouponSelectionView couponView, TadaView divider,
      RideScrollHandleView topHandleView, RideScrollHandleView bottomHandleView,
      PendingHeader headerView, TadaConstraintLayout contentLayout,
      RidePaymentSelectionView paymentView, SummaryBinding detailBinding,
      RideRouteView routeView, RideScrollView scrollView, StatusBarSpace statusBarSpace,
      RideVehicleSelectionView vehicleView, TadaLinearLayout rootLayout,
      TadaTextView titleText) {
    this.animationView = animationView;
    this.bizReasonView = bizReasonView;
    this.detailBinding = detailBinding;
    this.frameLayout = frameLayout;
    this.vehicleView = vehicleView;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.summaryBinding = summaryBinding;
    this.bottomHandleView = bottomHandleView;
    this.topHandleView = topHandleView;
    this.headerView = headerView;
    this.couponView = couponView;
    this.costView = costView;
    this.titleText = titleText;
    this.paymentView = paymentView;
    this.routeView = routeView;
    this.scrollView = scrollView;
  }
}
