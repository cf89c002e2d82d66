// View binding for R.layout.pending_cancel_button, in the form Android's build generates it from the layout.
package app.mobile.client.rider.ui.databinding;

import android.view.View;
import kr.co.talvatix.tada.widget.TadaFrameLayout;

public final class PendingCancelButtonBinding {
  private final TadaFrameLayout rootView;

  private PendingCancelButtonBinding(TadaFrameLayout rootView) {
    this.rootView = rootView;
  }

  public TadaFrameLayout getRoot() {
    return rootView;
  }

  public static PendingCancelButtonBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PendingCancelButtonBinding((TadaFrameLayout) rootView);
  }
}
