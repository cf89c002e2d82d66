// View binding for R.layout.ride_history_fee_item_row, in the form Android's build generates it from the layout.
package app.ui.routeview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import kr.co.talvatix.tada.R;
import kr.co.talvatix.tada.widget.TadaTextView;

/**
 * Binds three required text views of the fee item row. The root it holds is whatever View bind was
 * given, which after inflate is the parent rather than a new row view.
 */
public final class RideHistoryFeeItemRowBinding {
  private final View rootView;

  public final TadaTextView title;

  public final TadaTextView value;

  public final TadaTextView subValue;

  private RideHistoryFeeItemRowBinding(View rootView,
      TadaTextView title,
      TadaTextView value,
      TadaTextView subValue) {
    this.rootView = rootView;
    this.title = title;
    this.value = value;
    this.subValue = subValue;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * inflate(resource, parent) attaches the row to parent, and bind then searches parent, so the
   * binding's root is the parent itself. A null parent is rejected first, because there would be
   * nothing to attach to or search.
   */
  public static RideHistoryFeeItemRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ride_history_fee_item_row, parent);
    return bind(parent);
  }

  /**
   * Looks up title, value and then sub_value, and throws NullPointerException naming the first one
   * missing.
   */
  public static RideHistoryFeeItemRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TadaTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TadaTextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      id = R.id.sub_value;
      TadaTextView subValue = rootView.findViewById(id);
      if (subValue == null) {
        break missingId;
      }

      return new RideHistoryFeeItemRowBinding(rootView, title, value, subValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
