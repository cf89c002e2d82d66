// View binding for R.layout.canceled_view, in the form Android's build generates it from the layout.
package app.ui.routeview;

import android.view.View;
import kr.co.talvatix.tada.R;
import kr.co.talvatix.tada.rider.root.main.ride.canceled.CanceledView;
import kr.co.talvatix.tada.widget.TadaConstraintLayout;
import kr.co.talvatix.tada.widget.TadaFrameLayout;
import kr.co.talvatix.tada.widget.TadaImageView;
import kr.co.talvatix.tada.widget.TadaTextView;
import kr.co.talvatix.tada.widget.TadaView;

/**
 * Typed handles to the ten views the canceled layout must contain, fetched once by bind so callers
 * avoid repeated findViewById calls. The constructor is private, and bind builds an instance only
 * after every lookup succeeds, so no field of a built binding is null.
 */
public final class CanceledViewBinding {
  /**
   * Typed as CanceledView because bind casts the given root to that class. getRoot returns it with
   * no further cast.
   */
  private final CanceledView rootView;

  public final TadaFrameLayout cancelButton;

  public final TadaImageView cancelButtonIcon;

  public final TadaTextView cancelButtonText;

  public final TadaView dim;

  public final TadaFrameLayout premiumSuggestion;

  public final TadaFrameLayout retryButton;

  public final TadaTextView suggestPremiumText;

  public final TadaConstraintLayout timeoutContainer;

  public final TadaImageView timeoutImage;

  public final TadaTextView timeoutTitle;

  private CanceledViewBinding(CanceledView rootView,
      TadaFrameLayout cancelButton,
      TadaImageView cancelButtonIcon,
      TadaTextView cancelButtonText,
      TadaView dim,
      TadaFrameLayout premiumSuggestion,
      TadaFrameLayout retryButton,
      TadaTextView suggestPremiumText,
      TadaConstraintLayout timeoutContainer,
      TadaImageView timeoutImage,
      TadaTextView timeoutTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cancelButtonIcon = cancelButtonIcon;
    this.cancelButtonText = cancelButtonText;
    this.dim = dim;
    this.premiumSuggestion = premiumSuggestion;
    this.retryButton = retryButton;
    this.suggestPremiumText = suggestPremiumText;
    this.timeoutContainer = timeoutContainer;
    this.timeoutImage = timeoutImage;
    this.timeoutTitle = timeoutTitle;
  }

  public CanceledView getRoot() {
    return rootView;
  }

  /**
   * Searches rootView's whole subtree for each required ID in turn, from cancel_button to
   * timeout_title, and stops at the first one that is absent. If both dim and retry_button are
   * missing, only dim is reported.
   */
  public static CanceledViewBinding bind(View rootView) {
    // Declared outside the block so the code after it can still read which ID failed.
    int id;
    // Every failed lookup breaks out of this labeled block, and only the return inside it leaves
    // with a binding. Running past the block therefore always means a view was missing.
    missingId: {
      id = R.id.cancel_button;
      TadaFrameLayout cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancel_button_icon;
      TadaImageView cancelButtonIcon = rootView.findViewById(id);
      if (cancelButtonIcon == null) {
        break missingId;
      }

      id = R.id.cancel_button_text;
      TadaTextView cancelButtonText = rootView.findViewById(id);
      if (cancelButtonText == null) {
        break missingId;
      }

      id = R.id.dim;
      TadaView dim = rootView.findViewById(id);
      if (dim == null) {
        break missingId;
      }

      id = R.id.premium_suggestion;
      TadaFrameLayout premiumSuggestion = rootView.findViewById(id);
      if (premiumSuggestion == null) {
        break missingId;
      }

      id = R.id.retry_button;
      TadaFrameLayout retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.suggest_premium_text;
      TadaTextView suggestPremiumText = rootView.findViewById(id);
      if (suggestPremiumText == null) {
        break missingId;
      }

      id = R.id.timeout_container;
      TadaConstraintLayout timeoutContainer = rootView.findViewById(id);
      if (timeoutContainer == null) {
        break missingId;
      }

      id = R.id.timeout_image;
      TadaImageView timeoutImage = rootView.findViewById(id);
      if (timeoutImage == null) {
        break missingId;
      }

      id = R.id.timeout_title;
      TadaTextView timeoutTitle = rootView.findViewById(id);
      if (timeoutTitle == null) {
        break missingId;
      }

      // The cast runs after all the lookups. A root of the wrong class that still has all ten IDs
      // fails with ClassCastException rather than with the missing-view error.
      return new CanceledViewBinding((CanceledView) rootView, cancelButton, cancelButtonIcon, cancelButtonText, dim, premiumSuggestion, retryButton, suggestPremiumText, timeoutContainer, timeoutImage, timeoutTitle);
    }
    // getResourceName turns the failed int ID into the package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
