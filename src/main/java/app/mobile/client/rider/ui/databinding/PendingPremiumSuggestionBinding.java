// View binding for R.layout.pending_premium_suggestion, in the form Android's build generates it from the layout.
package app.mobile.client.rider.ui.databinding;

import android.view.View;
import kr.co.talvatix.tada.R;
import kr.co.talvatix.tada.widget.TadaButton;
import kr.co.talvatix.tada.widget.TadaFrameLayout;
import kr.co.talvatix.tada.widget.TadaTextView;

/**
 * Typed access to the cost text and the request button inside a pending_premium_suggestion root,
 * filled in once by bind.
 */
public final class PendingPremiumSuggestionBinding {
  private final TadaFrameLayout rootView;

  public final TadaTextView cost;

  public final TadaButton requestButton;

  private PendingPremiumSuggestionBinding(TadaFrameLayout rootView,
      TadaTextView cost,
      TadaButton requestButton) {
    this.rootView = rootView;
    this.cost = cost;
    this.requestButton = requestButton;
  }

  public TadaFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up cost, then request_button. The first missing view sends control past the labelled
   * block, where id still holds that view's id for the message.
   */
  public static PendingPremiumSuggestionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cost;
      TadaTextView cost = rootView.findViewById(id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.request_button;
      TadaButton requestButton = rootView.findViewById(id);
      if (requestButton == null) {
        break missingId;
      }

      // The root must be a TadaFrameLayout; another root type fails this cast after both lookups
      // passed.
      return new PendingPremiumSuggestionBinding((TadaFrameLayout) rootView, cost, requestButton);
    }
    // Turns the missing id into its resource name so the exception names the view, for example one
    // ending in id/request_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
