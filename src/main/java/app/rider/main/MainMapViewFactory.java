/*
 * Pulls the map view out of the supplied MainView and returns it as a RiderMapView. The component
 * hands it out from its MapPointerListener provider.
 */
package app.rider.main;


import kr.co.talvatix.tada.rider.map.RiderMapView;
import kr.co.talvatix.tada.rider.root.main.MainView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class MainMapViewFactory implements Factory {

  public final Provider<MainView> viewProvider;

  public MainMapViewFactory(Provider<MainView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RiderMapView get() {
    MainView view = viewProvider.get();
    if (view == null) {
      // A null view throws NullPointerException naming it; a null map view fails at the check
      // below.
      Intrinsics.checkNotNullParameter(null, "view");
      throw null;
    }
    RiderMapView provided = view.getMapView();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

}
