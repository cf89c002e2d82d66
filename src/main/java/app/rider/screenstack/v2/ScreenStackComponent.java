/*
 * Wires the screen-stack dependency graph. It keeps the parent component, the parent presenter and
 * one provider per dependency, builds those providers in initialize, and serves them through the
 * builder's Component interface. Most accessors pass straight through to the parent component and
 * throw NullPointerException when the parent returns null. The state holder, loading controller,
 * navigator and listener come from caching providers, so each is built once per component. inject
 * fills a ScreenStackInteractor's fields from those same cached instances.
 */
package app.rider.screenstack.v2;


import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator;
import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.alert.AlertDialogFactory;
import app.lifecycle.LifecycleEventSource;
import app.map.overlay.MapLifecycleBinder;
import app.rib.detach.ViewDetacher;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.di.session.RideAnalytics;
import app.location.settings.SettingsResolver;
import app.webbrowser.di.WebBrowserPresenter.EximbayListener;
import app.permission.request.PermissionRequester;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;

import com.uber.rib.core.lifecycle.ActivityCallbackEvent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.screen_stack.ScreenStackRouter;
import kr.co.talvatix.tada.rider.screen_stack.ScreenStackView;

public final class ScreenStackComponent implements ScreenStackBuilder.Component {
  /**
   * Assigned to each injected interactor's presenter field, so every interactor this component
   * injects shares this one object.
   */
  public final ScreenStackPresenter parentRouter;

  /**
   * Source for every pass-through accessor and for the nested providers below, which ask it again
   * on each get.
   */
  public final ScreenStackBuilder.ParentComponent parentComponent;

  /**
   * Fixed-instance provider over the constructor's view, shared by the loading-controller,
   * presenter and router factories.
   */
  public Provider<ScreenStackView> screenStackViewProvider;

  public Provider<LoadingController> provideLoadingControllerProvider;

  public Provider<Activity> activityProvider;

  /**
   * Yields the parent's getImageLoader result, which is the LifecycleEventSource the presenter
   * receives.
   */
  public Provider<LifecycleEventSource> getLifecycleEventSourceProvider;

  /**
   * Yields ViewDetacher values from the parent's getDeviceInfo and is passed as the presenter
   * factory's ribAnimationProvider.
   */
  public Provider<ViewDetacher> deviceInfoProvider;

  /**
   * Yields RideAnalytics from the app component rather than the parent, and is passed as the
   * presenter factory's eventLoggerProvider.
   */
  public Provider<RideAnalytics> rideProvider;

  /**
   * Yields ActivityRef from the parent's getSessionManager and is passed as the presenter
   * factory's statusBarManagerProvider.
   */
  public Provider<ActivityRef> sessionManagerProvider;

  public Provider<ScreenStackContract> providePresenterProvider;

  /**
   * Fixed provider over this component itself, so the router receives the component that created
   * it.
   */
  public Provider<ScreenStackBuilder.Component> componentProvider;

  public Provider<ScreenStackInteractor> interactorProvider;

  public Provider<ScreenStackRouter> routerProvider;

  public Provider<ScreenStackInteractor.ScreenStackNavigator> builderProvider;

  public Provider<EximbayListener> listenerProvider;

  public ScreenStackComponent(
      AppComponent appComponentParam,
      ScreenStackBuilder.ParentComponent parentComponentParam,
      ScreenStackInteractor interactorParam,
      ScreenStackPresenter parentRouterParam,
      ViewGroup groupParam,
      ScreenStackView viewParam) {
    // These two fields are set before initialize. Later accessors and inject read them, while
    // initialize works from its own parameters.
    this.parentRouter = parentRouterParam;
    this.parentComponent = parentComponentParam;
    // Once the constructor returns, every provider is in place, but no factory has run yet;
    // nothing is built until the first get.
    initialize(appComponentParam, parentComponentParam, interactorParam, parentRouterParam, viewParam);

  }

  @Override
  public Context getContext() {
    // Each pass-through accessor asks the parent on every call and caches nothing; a null from the
    // parent throws NullPointerException with this message.
    return Preconditions.checkNotNull(parentComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Activity getActivity() {

    return Preconditions.checkNotNull(parentComponent.getActivity(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PermissionRequester getNavigator() {
    return Preconditions.checkNotNull(parentComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LifecycleEventSource getImageLoader() {
    // Returns the same source the presenter gets, since ActivityLifecycleProviderFactory also
    // calls getImageLoader.
    return Preconditions.checkNotNull(parentComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public KeyboardHeightProvider getNotificationRouter() {
    return Preconditions.checkNotNull(parentComponent.getNotificationRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityResultHelper getSettings() {
    return Preconditions.checkNotNull(parentComponent.getSettings(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SettingsResolver getTrackingRegistry() {
    return Preconditions.checkNotNull(parentComponent.getTrackingRegistry(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    return Preconditions.checkNotNull(parentComponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityRef getSessionManager() {
    return Preconditions.checkNotNull(parentComponent.getSessionManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Observable<ActivityCallbackEvent> getEventStream() {
    return Preconditions.checkNotNull(parentComponent.getEventStream(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Callback getPreferences() {
    return Preconditions.checkNotNull(parentComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ThrowableCallback getLocationPolicy() {
    return Preconditions.checkNotNull(parentComponent.getLocationPolicy(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MapLifecycleBinder getRouteSource() {
    return Preconditions.checkNotNull(parentComponent.getRouteSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenStackContract getStateHolder() {
    // Cached: repeated calls and inject all see the same ScreenStackManager.
    return providePresenterProvider.get();
  }

  @Override
  public LoadingController getCameraController() {
    // Cached: returns the same LoadingController that inject assigns.
    return provideLoadingControllerProvider.get();
  }

  @Override
  public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
    // Created on first call as an inner object of the constructor's interactor, then reused.
    return builderProvider.get();
  }

  @Override
  public EximbayListener getEximbayListener() {
    // Created on first call from the constructor's interactor, then reused.
    return listenerProvider.get();
  }

  @Override
  public AlertDialogFactory getPlaceRepository() {
    return Preconditions.checkNotNull(parentComponent.getPlaceRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(com.uber.rib.core.Interactor interactor) {
    // Only ScreenStackInteractor is accepted; any other Interactor subtype throws
    // ClassCastException here.
    injectScreenStackInteractor((ScreenStackInteractor) interactor);
  }

  private void initialize(
      final AppComponent appComponentParam,
      final ScreenStackBuilder.ParentComponent parentComponentParam,
      final ScreenStackInteractor interactorParam,
      final ScreenStackPresenter parentRouterParam,
      final ScreenStackView viewParam) {
    // Order matters here. Each factory stores the provider references it is given when
    // constructed, so a provider must be assigned before any factory that takes it. A factory
    // built earlier would hold null and fail when get runs.
    this.screenStackViewProvider = InstanceFactory.create(viewParam);
    // DoubleCheck builds the LoadingController once, on first get, and then shares it.
    this.provideLoadingControllerProvider = DoubleCheck.provider(new LoadingAnimationFactory(screenStackViewProvider));
    // These five providers are not cached; each get asks the parent or app component again.
    this.activityProvider = new ActivityFactory(parentComponentParam);
    this.getLifecycleEventSourceProvider = new ActivityLifecycleProviderFactory(parentComponentParam);
    this.deviceInfoProvider = new EventLoggerFactory(parentComponentParam);
    this.rideProvider = new RibAnimationFactory(appComponentParam);
    this.sessionManagerProvider = new InteractorFactory(parentComponentParam);
    // Caches one ScreenStackManager; its factory reads all six inputs only on that first get.
    this.providePresenterProvider = DoubleCheck.provider(new PresenterFactory(screenStackViewProvider, activityProvider, getLifecycleEventSourceProvider, deviceInfoProvider, rideProvider, sessionManagerProvider));
    // Hands out this component while the constructor is still running; the router factory reads it
    // only when its own get runs.
    this.componentProvider = InstanceFactory.create(this);
    this.interactorProvider = InstanceFactory.create(interactorParam);
    // Router, navigator and listener are each cached, and the last two become inner objects of
    // interactorParam.
    this.routerProvider = DoubleCheck.provider(new RouterFactory(componentProvider, screenStackViewProvider, interactorProvider));
    this.builderProvider = DoubleCheck.provider(new BuilderFactory(interactorProvider));
    this.listenerProvider = DoubleCheck.provider(new ListenerFactory(interactorProvider));
  }

  private ScreenStackInteractor injectScreenStackInteractor(ScreenStackInteractor instance) {
    // Uses the field directly, with no provider, so every injected interactor gets the object
    // passed to the constructor.
    instance.presenter = ScreenStackComponent.this.parentRouter;
    instance.loadingViewController = provideLoadingControllerProvider.get();
    // The same cached manager that getStateHolder returns, so the interactor and other consumers
    // share one screen stack.
    instance.screenStack = providePresenterProvider.get();
    // inject discards this return value; the instance passed in is modified in place.
    return instance;
  }

  /**
   * Reads RideAnalytics from the app component on every get; it is the only nested provider that
   * uses the app component.
   */
  public static class RibAnimationFactory implements Provider<RideAnalytics> {
    public final AppComponent appComponent;

    public RibAnimationFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RideAnalytics get() {
      return Preconditions.checkNotNull(appComponent.getRide(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls the parent's getDeviceInfo on every get and yields a ViewDetacher.
   */
  public static class EventLoggerFactory implements Provider<ViewDetacher> {
    public final ScreenStackBuilder.ParentComponent parentComponent;

    public EventLoggerFactory(ScreenStackBuilder.ParentComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public ViewDetacher get() {
      return Preconditions.checkNotNull(parentComponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls the parent's getImageLoader, its LifecycleEventSource accessor, on every get.
   */
  public static class ActivityLifecycleProviderFactory implements Provider<LifecycleEventSource> {
    public final ScreenStackBuilder.ParentComponent parentComponent;

    public ActivityLifecycleProviderFactory(ScreenStackBuilder.ParentComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public LifecycleEventSource get() {
      return Preconditions.checkNotNull(parentComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls the parent's getActivity on every get, the same call the public getActivity makes.
   */
  public static class ActivityFactory implements Provider<Activity> {
    public final ScreenStackBuilder.ParentComponent parentComponent;

    public ActivityFactory(ScreenStackBuilder.ParentComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public Activity get() {
      return Preconditions.checkNotNull(parentComponent.getActivity(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls the parent's getSessionManager on every get and yields an ActivityRef without caching
   * it.
   */
  public static class InteractorFactory implements Provider<ActivityRef> {
    public final ScreenStackBuilder.ParentComponent parentComponent;

    public InteractorFactory(ScreenStackBuilder.ParentComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public ActivityRef get() {
      return Preconditions.checkNotNull(parentComponent.getSessionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
