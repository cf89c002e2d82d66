package ride.pending;

import kr.co.talvatix.tada.rider.root.main.ride.pending.PendingRouter;
import kr.co.talvatix.tada.rider.root.main.ride.pending.PendingView;

import z0.c.a.t.j;

public final class PendingRouterProvider implements a1.b.b {
  public final c1.a.a<PendingViewBuilder.PendingViewListener> component;

  public final c1.a.a<PendingView> view;

  public final c1.a.a<PendingPresenter> interactor;

  public PendingRouterProvider(
      c1.a.a<PendingViewBuilder.PendingViewListener> component,
      c1.a.a<PendingView> view,
      c1.a.a<PendingPresenter> interactor) {
    this.component = component;
    this.view = view;
    this.interactor = interactor;
  }

  /**
   * Builds a new router on each call. Values are read as component, view, interactor, but the
   * router takes them as view, interactor, component. Keep that argument order when changing the
   * constructor call.
   */
  @Override
  public Object get() {
    PendingViewBuilder.PendingViewListener component = this.component.get();
    PendingView view = this.view.get();
    PendingRouter router = new PendingRouter(view, interactor.get(), component);
    j.J(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
