// View binding for R.layout.home_view, in the form Android's build generates it from the layout.
package app.ui.routeview;

import android.view.View;
import kr.co.talvatix.tada.R;
import kr.co.talvatix.tada.rider.root.main.home.HomeView;
import kr.co.talvatix.tada.widget.TadaImageView;

/**
 * Holds the home layout's root and its single required child. Only bind creates it, so neither
 * field is null.
 */
public final class HomeViewBinding {
  private final HomeView rootView;

  public final TadaImageView synoviaComingSoon;

  private HomeViewBinding(HomeView rootView,
      TadaImageView synoviaComingSoon) {
    this.rootView = rootView;
    this.synoviaComingSoon = synoviaComingSoon;
  }

  public HomeView getRoot() {
    return rootView;
  }

  /**
   * Finds synovia_coming_soon under rootView, or throws NullPointerException naming that ID. The
   * root is cast to HomeView only after the lookup succeeds, so a root of the wrong class shows up
   * as ClassCastException.
   */
  public static HomeViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.synovia_coming_soon;
      TadaImageView synoviaComingSoon = rootView.findViewById(id);
      if (synoviaComingSoon == null) {
        break missingId;
      }

      return new HomeViewBinding((HomeView) rootView, synoviaComingSoon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
