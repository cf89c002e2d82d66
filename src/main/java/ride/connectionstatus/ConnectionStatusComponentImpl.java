/*
 * Builds and injects the objects of the connection-status screen. Its constructor wraps itself,
 * the view and the interactor in fixed-value providers and builds a router provider that makes the
 * router on first request and reuses it afterwards. inject() sets the interactor's presenter from
 * the state object, and its loading controller and grpcConnectionStatusStream from the dependency.
 * The two accessors forward to the dependency on each call, turning a null result into a
 * NullPointerException.
 */
package ride.connectionstatus;

import app.codeform.input.LoadingController;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.rider.api.RideStateHolder;
import app.screen.transition.ScreenStackContract;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.ride.connection_status.ConnectionStatusRouter;
import kr.co.talvatix.tada.rider.root.main.ride.connection_status.ConnectionStatusView;
import dagger.internal.Preconditions;


public final class ConnectionStatusComponentImpl implements ConnectionStatusViewBuilder.ConnectionStatusBuilderListener {
  public final ConnectionStatusState state;

  /**
   * Source of the loading controller, the status stream and both forwarded accessors.
   */
  public final ConnectionStatusViewBuilder.ConnectionStatusDependency dependency;

  public Provider<ConnectionStatusViewBuilder.ConnectionStatusBuilderListener> ConnectionStatusBuilderListenerProvider;

  public Provider<ConnectionStatusView> connectionStatusViewProvider;

  public Provider<ConnectionStatusInteractor> connectionStatusInteractorProvider;

  public Provider<ConnectionStatusRouter> connectionStatusRouterProvider;

  public ConnectionStatusComponentImpl(AppComponent appComponent, ConnectionStatusViewBuilder.ConnectionStatusDependency dependency,
      ConnectionStatusInteractor interactor, ConnectionStatusState state, ConnectionStatusView view) {
    this.state = state;
    this.dependency = dependency;
    // The component offers itself through this provider, so the router it builds is tied to this
    // instance.
    this.ConnectionStatusBuilderListenerProvider = InstanceFactory.create(this);
    this.connectionStatusViewProvider = InstanceFactory.create(view);
    this.connectionStatusInteractorProvider = InstanceFactory.create(interactor);
    // The factory keeps the three providers set just above; DoubleCheck caches the router it
    // returns.
    this.connectionStatusRouterProvider = DoubleCheck.provider(new ConnectionStatusRouterFactory(ConnectionStatusBuilderListenerProvider, connectionStatusViewProvider, connectionStatusInteractorProvider));
  }

  @Override
  public void inject(com.uber.rib.core.Interactor interactor) {
    // Throws ClassCastException for an interactor of any other type.
    injectConnectionStatusInteractor((ConnectionStatusInteractor) interactor);
  }

  private ConnectionStatusInteractor injectConnectionStatusInteractor(
      ConnectionStatusInteractor instance) {
    // presenter field of the base interactor
    instance.presenter = state;
    // A null here stops injection before the stream is fetched, with presenter already set at that
    // point.
    LoadingController loadingController = dependency.getLoadingController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    instance.loadingViewController = loadingController;
    RideStateHolder grpcConnectionStatusStream = dependency.getGrpcConnectionStatusStream();
    Preconditions.checkNotNull(grpcConnectionStatusStream, "Cannot return null from a non-@Nullable component method");
    instance.grpcConnectionStatusStream = grpcConnectionStatusStream;
    // only checked, the value is not kept
    Preconditions.checkNotNull(dependency.getTrackingRegistry(), "Cannot return null from a non-@Nullable component method");
    return instance;
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    ViewDetacher deviceInfo = dependency.getDeviceInfo();
    Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
    return deviceInfo;
  }

  @Override
  public ScreenStackContract getStateHolder() {
    // Read from the dependency on each call rather than cached.
    ScreenStackContract stateHolder = dependency.getStateHolder();
    Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
    return stateHolder;
  }
}
