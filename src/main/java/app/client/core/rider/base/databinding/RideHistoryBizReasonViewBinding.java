// View binding for R.layout.ride_history_biz_reason_view, in the form Android's build generates it from the layout.
package app.client.core.rider.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import kr.co.talvatix.tada.R;
import kr.co.talvatix.tada.widget.TadaTextView;

/**
 * Binds the two text views of the business reason row: its content and its edit button.
 */
public final class RideHistoryBizReasonViewBinding {
  private final View rootView;

  public final TadaTextView bizReasonContent;

  public final TadaTextView bizReasonEditBtn;

  private RideHistoryBizReasonViewBinding(View rootView,
      TadaTextView bizReasonContent,
      TadaTextView bizReasonEditBtn) {
    this.rootView = rootView;
    this.bizReasonContent = bizReasonContent;
    this.bizReasonEditBtn = bizReasonEditBtn;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout straight into parent, then binds parent itself, so getRoot returns parent
   * and the lookups search all of parent's children, not only the views just added.
   */
  public static RideHistoryBizReasonViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      // parent is required because the layout is attached to it; null fails before any inflation.
      throw new NullPointerException("parent");
    }
    // With a non-null root this call attaches the new views to parent; its return value is parent,
    // so bind takes parent directly.
    inflater.inflate(R.layout.ride_history_biz_reason_view, parent);
    return bind(parent);
  }

  public static RideHistoryBizReasonViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.biz_reason_content;
      TadaTextView bizReasonContent = rootView.findViewById(id);
      if (bizReasonContent == null) {
        break missingId;
      }

      id = R.id.biz_reason_edit_btn;
      TadaTextView bizReasonEditBtn = rootView.findViewById(id);
      if (bizReasonEditBtn == null) {
        break missingId;
      }

      return new RideHistoryBizReasonViewBinding(rootView, bizReasonContent, bizReasonEditBtn);
    }
    // Reached only by break; biz_reason_content is checked before biz_reason_edit_btn, so it is
    // reported first when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
