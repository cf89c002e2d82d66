// View binding for R.layout.pending_view, in the form Android's build generates it from the layout.
package app.mobile.client.rider.ui.databinding;

import android.view.View;
import kr.co.talvatix.tada.R;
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
import kr.co.talvatix.tada.widget.TadaFrameLayout;
import kr.co.talvatix.tada.widget.TadaLinearLayout;
import kr.co.talvatix.tada.widget.TadaTextView;
import kr.co.talvatix.tada.widget.TadaView;

/**
 * Typed references to the eighteen children of a PendingView, all of them required by bind. Two of
 * them, cancelButton and premiumSuggestion, are nested bindings of included layouts and not plain
 * views.
 */
public final class PendingViewBinding {
  private final PendingView rootView;

  public final PendingAnimationView animation;

  public final RideBizReasonSelectionView bizReasonItem;

  /**
   * Wraps the included pending_cancel_button root; its getRoot() gives the TadaFrameLayout itself.
   */
  public final PendingCancelButtonBinding cancelButton;

  public final TadaLinearLayout content;

  public final RideCostView costView;

  public final RideCouponSelectionView couponItem;

  public final TadaView dim;

  public final RideScrollHandleView fixedHandle;

  public final RideScrollHandleView handle;

  public final PendingHeader header;

  public final TadaFrameLayout menuContainer;

  public final RidePaymentSelectionView paymentItem;

  /**
   * Gives access to the suggestion's cost text and request button, which
   * PendingPremiumSuggestionBinding.bind has already checked to be present.
   */
  public final PendingPremiumSuggestionBinding premiumSuggestion;

  public final RideRouteView routeView;

  public final RideScrollView scroll;

  public final RideVehicleSelectionView vehicleItem;

  public final TadaLinearLayout warningContainer;

  public final TadaTextView warningText;

  /**
   * Only bind creates instances, after all eighteen lookups have succeeded.
   */
  private PendingViewBinding(PendingView rootView,
      PendingAnimationView animation,
      RideBizReasonSelectionView bizReasonItem,
      PendingCancelButtonBinding cancelButton,
      TadaLinearLayout content,
      RideCostView costView,
      RideCouponSelectionView couponItem,
      TadaView dim,
      RideScrollHandleView fixedHandle,
      RideScrollHandleView handle,
      PendingHeader header,
      TadaFrameLayout menuContainer,
      RidePaymentSelectionView paymentItem,
      PendingPremiumSuggestionBinding premiumSuggestion,
      RideRouteView routeView,
      RideScrollView scroll,
      RideVehicleSelectionView vehicleItem,
      TadaLinearLayout warningContainer,
      TadaTextView warningText) {
    this.rootView = rootView;
    this.animation = animation;
    this.bizReasonItem = bizReasonItem;
    this.cancelButton = cancelButton;
    this.content = content;
    this.costView = costView;
    this.couponItem = couponItem;
    this.dim = dim;
    this.fixedHandle = fixedHandle;
    this.handle = handle;
    this.header = header;
    this.menuContainer = menuContainer;
    this.paymentItem = paymentItem;
    this.premiumSuggestion = premiumSuggestion;
    this.routeView = routeView;
    this.scroll = scroll;
    this.vehicleItem = vehicleItem;
    this.warningContainer = warningContainer;
    this.warningText = warningText;
  }

  public PendingView getRoot() {
    return rootView;
  }

  /**
   * Looks up the children in alphabetical order of their ids and stops at the first one missing.
   * This order decides which id the exception names when several are absent: without both dim and
   * scroll, it reports dim.
   */
  public static PendingViewBinding bind(View rootView) {
    // id tracks the lookup in progress and keeps its value when break leaves the block; this is
    // how the error message knows what was missing.
    int id;
    missingId: {
      id = R.id.animation;
      PendingAnimationView animation = rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.biz_reason_item;
      RideBizReasonSelectionView bizReasonItem = rootView.findViewById(id);
      if (bizReasonItem == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      // Fetched as a plain View because only its binding is kept; the typed wrapper comes from the
      // bind call below.
      View cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }
      // PendingCancelButtonBinding.bind only casts the view to TadaFrameLayout, so a cancel_button
      // of another type throws ClassCastException here instead of the missing-view error.
      PendingCancelButtonBinding binding_cancelButton = PendingCancelButtonBinding.bind(cancelButton);

      id = R.id.content;
      TadaLinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cost_view;
      RideCostView costView = rootView.findViewById(id);
      if (costView == null) {
        break missingId;
      }

      id = R.id.coupon_item;
      RideCouponSelectionView couponItem = rootView.findViewById(id);
      if (couponItem == null) {
        break missingId;
      }

      id = R.id.dim;
      TadaView dim = rootView.findViewById(id);
      if (dim == null) {
        break missingId;
      }

      id = R.id.fixed_handle;
      RideScrollHandleView fixedHandle = rootView.findViewById(id);
      if (fixedHandle == null) {
        break missingId;
      }

      id = R.id.handle;
      RideScrollHandleView handle = rootView.findViewById(id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.header;
      PendingHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.menu_container;
      TadaFrameLayout menuContainer = rootView.findViewById(id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.payment_item;
      RidePaymentSelectionView paymentItem = rootView.findViewById(id);
      if (paymentItem == null) {
        break missingId;
      }

      id = R.id.premium_suggestion;
      View premiumSuggestion = rootView.findViewById(id);
      if (premiumSuggestion == null) {
        break missingId;
      }
      // Runs the nested lookups for cost and request_button now. If either is missing, that bind's
      // NullPointerException names it, and every lookup after this line is skipped.
      PendingPremiumSuggestionBinding binding_premiumSuggestion = PendingPremiumSuggestionBinding.bind(premiumSuggestion);

      id = R.id.route_view;
      RideRouteView routeView = rootView.findViewById(id);
      if (routeView == null) {
        break missingId;
      }

      id = R.id.scroll;
      RideScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.vehicle_item;
      RideVehicleSelectionView vehicleItem = rootView.findViewById(id);
      if (vehicleItem == null) {
        break missingId;
      }

      id = R.id.warning_container;
      TadaLinearLayout warningContainer = rootView.findViewById(id);
      if (warningContainer == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TadaTextView warningText = rootView.findViewById(id);
      if (warningText == null) {
        break missingId;
      }

      // Casts the root to PendingView; the two nested bindings take the place of the raw included
      // views.
      return new PendingViewBinding((PendingView) rootView, animation, bizReasonItem, binding_cancelButton, content, costView, couponItem, dim, fixedHandle, handle, header, menuContainer, paymentItem, binding_premiumSuggestion, routeView, scroll, vehicleItem, warningContainer, warningText);
    }
    // Reached only by break: id holds the first missing id, which becomes its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
