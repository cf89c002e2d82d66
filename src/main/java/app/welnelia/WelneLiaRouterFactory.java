/*
 * Builds a WelneLiaRouter from three providers and resolves each one anew on every call.
 */
package app.welnelia;

import dagger.internal.Factory;
import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.web.trip_review.WelneLiaRouter;
import kr.co.talvatix.tada.rider.root.web.trip_review.WelneLiaView;

/**
 * Produces a new WelneLiaRouter on every get(). WelneLiaComponent wraps it in DoubleCheck so
 * each component keeps a single router.
 */
public final class WelneLiaRouterFactory implements Factory<WelneLiaRouter> {
  /**
   * Typed as the WelneLiaBuilder.Component interface, so any implementation can be supplied, and
   * the router receives whatever this provider returns.
   */
  public final Provider<WelneLiaBuilder.Component> componentProvider;

  public final Provider<WelneLiaView> viewProvider;

  public final Provider<WelneLiaInteractor> interactorProvider;

  public WelneLiaRouterFactory(Provider<WelneLiaBuilder.Component> componentProvider,
      Provider<WelneLiaView> viewProvider, Provider<WelneLiaInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public WelneLiaRouter get() {
    // In WelneLiaComponent all three providers are InstanceFactory wrappers. These calls therefore
    // return the component itself, plus the view and interactor given to its constructor.
    WelneLiaBuilder.Component component = componentProvider.get();
    WelneLiaView view = viewProvider.get();
    WelneLiaInteractor interactor = interactorProvider.get();
    WelneLiaRouter provided = new WelneLiaRouter(view, interactor, component);
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
