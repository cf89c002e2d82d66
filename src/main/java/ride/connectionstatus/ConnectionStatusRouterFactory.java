/*
 * Builds a fresh ConnectionStatusRouter each time get() runs, pulling the component, view and
 * interactor from their providers at that call. It caches nothing itself; the component wraps it
 * in DoubleCheck to keep one router.
 */
package ride.connectionstatus;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.ride.connection_status.ConnectionStatusRouter;
import kr.co.talvatix.tada.rider.root.main.ride.connection_status.ConnectionStatusView;
import dagger.internal.Preconditions;


public final class ConnectionStatusRouterFactory implements Factory<ConnectionStatusRouter> {
  /**
   * In this document's component, a provider of that component itself.
   */
  public final Provider<ConnectionStatusViewBuilder.ConnectionStatusBuilderListener> component;

  public final Provider<ConnectionStatusView> view;

  public final Provider<ConnectionStatusInteractor> interactor;

  public ConnectionStatusRouterFactory(Provider<ConnectionStatusViewBuilder.ConnectionStatusBuilderListener> component,
      Provider<ConnectionStatusView> view, Provider<ConnectionStatusInteractor> interactor) {
    this.component = component;
    this.view = view;
    this.interactor = interactor;
  }

  @Override
  public ConnectionStatusRouter get() {
    ConnectionStatusViewBuilder.ConnectionStatusBuilderListener connectionStatusComponent = component.get();
    ConnectionStatusView connectionStatusView = view.get();
    ConnectionStatusInteractor connectionStatusInteractor = interactor.get();
    ConnectionStatusRouter instance = new ConnectionStatusRouter(connectionStatusView, connectionStatusInteractor, connectionStatusComponent);
    // The result of a constructor is never null, so this check cannot fail.
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
