/*
 * Wires one WelneLia scope. The constructor stores the parent component, the PresenterHolder, the
 * InitParams and the AppComponent. It then builds providers for itself, the view and the
 * WelneLiaInteractor, plus two memoized ones: a router and a ReviewTipInteractor.Listener bound to
 * that interactor. Objects reach a WelneLiaInteractor either through inject(), which mixes parent
 * values, the InitParams and a repository from the AppComponent, or through getPresenter(). No
 * getter caches what the parent returns, so each call asks the parent again.
 */
package app.welnelia;

import android.app.Activity;
import android.content.Context;

import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.review.ReviewTipInteractor;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.alert.AlertDialogFactory;
import app.ui.Callback;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.web.trip_review.WelneLiaRouter;
import kr.co.talvatix.tada.rider.root.web.trip_review.WelneLiaView;
import io.reactivex.rxjava3.core.Observable;

/**
 * Dependency scope for trip review. Getters forward objects from parentComponent, and inject()
 * fills the fields of WelneLiaInteractor. The view, interactor and presenter given to the
 * constructor are fixed for this component's lifetime.
 */
public final class WelneLiaComponent implements WelneLiaBuilder.Component {
  public final WelneLiaBuilder.ParentComponent parentComponent;

  public final PresenterHolder presenter;

  /**
   * Despite its name this field holds the InitParams. inject() copies it unchanged, with no null
   * check, into the interactor's initParams.
   */
  public final WelneLiaBuilder.InitParams listener;

  /**
   * Used only by inject(), as the source of the repository that the interactor receives as
   * apiController.
   */
  public final AppComponent module;

  public Provider<WelneLiaView> viewProvider;

  public Provider<WelneLiaInteractor> interactorProvider;

  public Provider<ReviewTipInteractor.Listener> presenterProvider;

  public Provider<WelneLiaBuilder.Component> componentProvider;

  public Provider<WelneLiaRouter> routerProvider;

  public WelneLiaComponent(AppComponent module, WelneLiaBuilder.ParentComponent parentComponent,
      WelneLiaInteractor interactor, PresenterHolder presenter, WelneLiaView view,
      WelneLiaBuilder.InitParams listener) {
    this.parentComponent = parentComponent;
    this.presenter = presenter;
    this.listener = listener;
    this.module = module;

    // Called after every field is assigned, since componentProvider exposes this object to the
    // router factory.
    initialize(parentComponent, view, interactor, listener);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final WelneLiaBuilder.ParentComponent parentComponent,
      final WelneLiaView view, final WelneLiaInteractor interactor,
      final WelneLiaBuilder.InitParams listener) {

    componentProvider = InstanceFactory.create(this);
    viewProvider = InstanceFactory.create(view);
    interactorProvider = InstanceFactory.create(interactor);
    // Both memoized providers capture interactorProvider, so it must be created first. DoubleCheck
    // defers construction to the first get() and then keeps that instance.
    routerProvider = DoubleCheck.provider(new WelneLiaRouterFactory(componentProvider, viewProvider, interactorProvider));
    // The listener factory creates an inner-class instance of the interactor held by
    // interactorProvider. getPresenter() therefore returns a listener tied to the constructor's
    // interactor, not to whatever interactor inject() later receives.
    presenterProvider = DoubleCheck.provider(new WelneLiaPresenterFactory(interactorProvider));
  }

  @Override
  public Activity getActivity() {
    // Each getter from here on follows one pattern: it reads from parentComponent on every call,
    // throws NullPointerException on null, and otherwise returns that reference unchanged.
    Activity provided = parentComponent.getActivity();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  @Override
  public KeyboardHeightProvider getNotificationRouter() {
    KeyboardHeightProvider provided = parentComponent.getNotificationRouter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  @Override
  public PermissionRequester getNavigator() {
    PermissionRequester provided = parentComponent.getNavigator();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  @Override
  public LifecycleEventSource getImageLoader() {
    LifecycleEventSource provided = parentComponent.getImageLoader();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  @Override
  public Context getContext() {
    Context provided = parentComponent.getContext();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    ViewDetacher provided = parentComponent.getDeviceInfo();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  @Override
  public ThrowableCallback getLocationPolicy() {
    ThrowableCallback provided = parentComponent.getLocationPolicy();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  @Override
  public LoadingController getCameraController() {
    // inject() reads the parent directly rather than calling this method, so the two paths run
    // their null checks separately.
    LoadingController provided = parentComponent.getCameraController();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  @Override
  public MapLifecycleBinder getRouteSource() {
    MapLifecycleBinder provided = parentComponent.getRouteSource();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  @Override
  public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
    ScreenStackInteractor.ScreenStackNavigator provided = parentComponent.getMarkerStyle();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  @Override
  public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
    // The stream is passed through as the parent supplies it, with no subscription or
    // transformation in this class.
    Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> provided = parentComponent.getEventStream();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  @Override
  public AlertDialogFactory getPlaceRepository() {
    AlertDialogFactory provided = parentComponent.getPlaceRepository();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  @Override
  public ScreenStackContract getStateHolder() {
    ScreenStackContract provided = parentComponent.getStateHolder();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  @Override
  public Callback getPreferences() {
    Callback provided = parentComponent.getPreferences();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  @Override
  public ActivityRef getSessionManager() {
    ActivityRef provided = parentComponent.getSessionManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  @Override
  public ActivityResultHelper getSettings() {
    ActivityResultHelper provided = parentComponent.getSettings();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  @Override
  public SettingsResolver getTrackingRegistry() {
    SettingsResolver provided = parentComponent.getTrackingRegistry();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  @Override
  public ReviewTipInteractor.Listener getPresenter() {
    // The first call builds the listener through WelneLiaPresenterFactory, and later calls return
    // that same instance for this component.
    return presenterProvider.get();
  }

  @Override
  public void inject(final WelneLiaInteractor interactor) {
    // This is the PresenterHolder given to the constructor. It is not the listener from
    // presenterProvider.
    interactor.presenter = presenter;
    // Assignments happen in order, so if a later source returns null, the exception leaves the
    // interactor's earlier fields already set.
    LoadingController loadingController = parentComponent.getCameraController();
    if (loadingController == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    interactor.loadingViewController = loadingController;
    interactor.initParams = listener;
    WelneLiaInteractor.Listener interactorListener = parentComponent.getListener();
    if (interactorListener == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    interactor.listener = interactorListener;
    // The repository comes from the AppComponent. The other values injected here come from the
    // parent component or from this component's own fields.
    RideContext apiController = module.getRiderRepository();
    if (apiController == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    interactor.apiController = apiController;
    // apiOnError is the object the parent returns from getLocationPolicy(), the same one this
    // component's getLocationPolicy() forwards.
    ThrowableCallback apiOnError = parentComponent.getLocationPolicy();
    if (apiOnError == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    interactor.apiOnError = apiOnError;
  }
}
