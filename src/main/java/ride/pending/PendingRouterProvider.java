/*
 * Builds a PendingRouter from the pending view, the PendingPresenter and the component, pulling
 * each from its provider when get() runs.
 */
package ride.pending;

import kr.co.talvatix.tada.rider.root.main.ride.pending.PendingRouter;
import kr.co.talvatix.tada.rider.root.main.ride.pending.PendingView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class PendingRouterProvider implements Factory {
  public final Provider<PendingViewBuilder.PendingViewListener> component;

  public final Provider<PendingView> view;

  public final Provider<PendingPresenter> interactor;

  public PendingRouterProvider(
      Provider<PendingViewBuilder.PendingViewListener> component,
      Provider<PendingView> view,
      Provider<PendingPresenter> interactor) {
    this.component = component;
    this.view = view;
    this.interactor = interactor;
  }

  @Override
  public Object get() {
    PendingViewBuilder.PendingViewListener component = this.component.get();
    PendingView view = this.view.get();
    PendingRouter router = new PendingRouter(view, interactor.get(), component);
    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
