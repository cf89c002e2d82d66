package app.rider.main;

import c1.a.a;

import kr.co.talvatix.tada.rider.map.RiderMapView;
import kr.co.talvatix.tada.rider.root.main.MainView;

/**
 * Returns the map view held by the supplied MainView. A null view ends in an exception before
 * getMapView is called.
 */
public final class MainMapViewFactory implements a1.b.b {

  public final a<MainView> viewProvider;

  public MainMapViewFactory(a<MainView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RiderMapView get() {
    MainView view = viewProvider.get();
    if (view == null) {
      d1.m.c.i.i("view");
      throw null;
    }
    RiderMapView provided = view.getMapView();
    z0.c.a.t.j.J(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

}
