// View binding for R.layout.ride_history_detail_view, in the form Android's build generates it from the layout.
package app.ui.routeview;

import android.view.View;
import kr.co.talvatix.tada.R;
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.RideHistoryRouteView;
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.detail.RideHistoryBizReasonView;
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.detail.RideHistoryDetailView;
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.detail.RideHistoryDriverView;
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.detail.RideHistoryReceiptView;
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.detail.RideHistorySendReceiptButton;
import kr.co.talvatix.tada.widget.TadaLinearLayout;
import kr.co.talvatix.tada.widget.TadaTextView;
import kr.co.talvatix.tada.widget.TadaToolbar;

/**
 * Typed handles to the seventeen views the ride history detail layout must contain, several of
 * them custom view classes from the ride history package. bind builds an instance only after every
 * lookup succeeds, so no field is null.
 */
public final class RideHistoryDetailViewBinding {
  /**
   * Typed as RideHistoryDetailView because bind casts the root to it, and getRoot returns it with
   * that type.
   */
  private final RideHistoryDetailView rootView;

  public final RideHistoryBizReasonView bizReason;

  public final TadaLinearLayout content;

  public final TadaTextView date;

  public final RideHistoryDriverView driver;

  public final TadaTextView feePolicy;

  public final TadaLinearLayout feePolicyContainer;

  public final TadaTextView fine;

  public final TadaTextView help;

  public final TadaTextView inquiry;

  public final TadaTextView lostItem;

  public final TadaTextView noFee;

  public final RideHistoryReceiptView receipt;

  public final TadaLinearLayout receiptsContainer;

  /**
   * Its class, RideHistoryRouteView, sits in the ride history package rather than in the detail
   * subpackage like the other custom views here.
   */
  public final RideHistoryRouteView rideRoute;

  public final TadaTextView rideType;

  public final RideHistorySendReceiptButton sendToEmail;

  /**
   * Looked up last, so a missing toolbar is reported only when every other view is present.
   */
  public final TadaToolbar toolbar;

  /**
   * Private, so bind is the only way in. It stores the references and checks nothing.
   */
  private RideHistoryDetailViewBinding(RideHistoryDetailView rootView,
      RideHistoryBizReasonView bizReason,
      TadaLinearLayout content,
      TadaTextView date,
      RideHistoryDriverView driver,
      TadaTextView feePolicy,
      TadaLinearLayout feePolicyContainer,
      TadaTextView fine,
      TadaTextView help,
      TadaTextView inquiry,
      TadaTextView lostItem,
      TadaTextView noFee,
      RideHistoryReceiptView receipt,
      TadaLinearLayout receiptsContainer,
      RideHistoryRouteView rideRoute,
      TadaTextView rideType,
      RideHistorySendReceiptButton sendToEmail,
      TadaToolbar toolbar) {
    this.rootView = rootView;
    this.bizReason = bizReason;
    this.content = content;
    this.date = date;
    this.driver = driver;
    this.feePolicy = feePolicy;
    this.feePolicyContainer = feePolicyContainer;
    this.fine = fine;
    this.help = help;
    this.inquiry = inquiry;
    this.lostItem = lostItem;
    this.noFee = noFee;
    this.receipt = receipt;
    this.receiptsContainer = receiptsContainer;
    this.rideRoute = rideRoute;
    this.rideType = rideType;
    this.sendToEmail = sendToEmail;
    this.toolbar = toolbar;
  }

  public RideHistoryDetailView getRoot() {
    return rootView;
  }

  /**
   * Looks up all seventeen IDs in alphabetical order, from biz_reason to toolbar, and stops at the
   * first one rootView's subtree lacks. If both no_fee and toolbar are absent, the message names
   * no_fee. Each typed local forces a cast of findViewById's result, so an ID placed on a view of
   * another class throws ClassCastException here rather than the missing-view error.
   */
  public static RideHistoryDetailViewBinding bind(View rootView) {
    // Set before each lookup, so when a break leaves the block it holds the ID that failed.
    int id;
    // Labeled block: any break skips the return and falls to the throw below. The return is the
    // only normal way out.
    missingId: {
      id = R.id.biz_reason;
      RideHistoryBizReasonView bizReason = rootView.findViewById(id);
      if (bizReason == null) {
        break missingId;
      }

      id = R.id.content;
      TadaLinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TadaTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.driver;
      RideHistoryDriverView driver = rootView.findViewById(id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.fee_policy;
      TadaTextView feePolicy = rootView.findViewById(id);
      if (feePolicy == null) {
        break missingId;
      }

      id = R.id.fee_policy_container;
      TadaLinearLayout feePolicyContainer = rootView.findViewById(id);
      if (feePolicyContainer == null) {
        break missingId;
      }

      id = R.id.fine;
      TadaTextView fine = rootView.findViewById(id);
      if (fine == null) {
        break missingId;
      }

      id = R.id.help;
      TadaTextView help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = R.id.inquiry;
      TadaTextView inquiry = rootView.findViewById(id);
      if (inquiry == null) {
        break missingId;
      }

      id = R.id.lost_item;
      TadaTextView lostItem = rootView.findViewById(id);
      if (lostItem == null) {
        break missingId;
      }

      id = R.id.no_fee;
      TadaTextView noFee = rootView.findViewById(id);
      if (noFee == null) {
        break missingId;
      }

      id = R.id.receipt;
      RideHistoryReceiptView receipt = rootView.findViewById(id);
      if (receipt == null) {
        break missingId;
      }

      id = R.id.receipts_container;
      TadaLinearLayout receiptsContainer = rootView.findViewById(id);
      if (receiptsContainer == null) {
        break missingId;
      }

      id = R.id.ride_route;
      RideHistoryRouteView rideRoute = rootView.findViewById(id);
      if (rideRoute == null) {
        break missingId;
      }

      id = R.id.ride_type;
      TadaTextView rideType = rootView.findViewById(id);
      if (rideType == null) {
        break missingId;
      }

      id = R.id.send_to_email;
      RideHistorySendReceiptButton sendToEmail = rootView.findViewById(id);
      if (sendToEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TadaToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups succeed. The root cast comes last, so a root that is
      // not a RideHistoryDetailView fails here even if every child was found.
      return new RideHistoryDetailViewBinding((RideHistoryDetailView) rootView, bizReason, content, date, driver, feePolicy, feePolicyContainer, fine, help, inquiry, lostItem, noFee, receipt, receiptsContainer, rideRoute, rideType, sendToEmail, toolbar);
    }
    // Turns the failed int ID into its full resource name, in package:id/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that name, for example id/send_to_email when that button is missing,
    // and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
