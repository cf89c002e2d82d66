package app.mylocation.di;

import kr.co.talvatix.tada.rider.root.my_location.MyLocationButtonRouter;
import kr.co.talvatix.tada.rider.root.my_location.MyLocationButtonView;

import z0.c.a.t.j;

/**
 * Creates a MyLocationButtonRouter from the component, view and interactor providers.
 */
public final class MyLocationButtonRouterFactory implements a1.b.b {
  public final c1.a.a<MyLocationButtonBuilder.Component> componentProvider;

  public final c1.a.a<MyLocationButtonView> viewProvider;

  public final c1.a.a<MyLocationButtonInteractor> interactorProvider;

  public MyLocationButtonRouterFactory(c1.a.a<MyLocationButtonBuilder.Component> componentProvider,
      c1.a.a<MyLocationButtonView> viewProvider, c1.a.a<MyLocationButtonInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    // All three providers are read before any check, so each one is asked for its value even when
    // an earlier value is null.
    MyLocationButtonBuilder.Component component = componentProvider.get();
    MyLocationButtonView view = viewProvider.get();
    MyLocationButtonInteractor interactor = interactorProvider.get();
    if (component == null) {
      d1.m.c.i.i("component");
      // throw null raises a NullPointerException, so the router constructor never runs with a
      // missing argument.
      throw null;
    }
    if (view == null) {
      d1.m.c.i.i("view");
      throw null;
    }
    if (interactor == null) {
      d1.m.c.i.i("interactor");
      throw null;
    }
    MyLocationButtonRouter router = new MyLocationButtonRouter(view, interactor, component);
    j.J(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
