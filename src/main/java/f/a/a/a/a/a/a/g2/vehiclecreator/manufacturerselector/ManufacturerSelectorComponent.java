/*
 * Dagger wiring for one manufacturer selector screen. The constructor wraps the given view, the
 * presenter and this component as providers, then builds three cached providers from them: the
 * router and two listener objects created from the presenter. inject fills the presenter's fields,
 * taking RideContext from the app-level component and the rest from the parent or the scope
 * object. The remaining methods implement the builder interface, returning either one of the
 * cached listeners or a value fetched from the parent on each call. Each parent value is
 * null-checked, so a missing one fails with a NullPointerException.
 */
package f.a.a.a.a.a.a.g2.vehiclecreator.manufacturerselector;

import android.app.Activity;
import android.content.Context;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.alert.AlertDialogFactory;
import app.map.overlay.MapLifecycleBinder;
import f.a.a.a.a.a.a.g2.r.modelselector.ModelSelectorPresenter;
import app.singleinput.di.SingleInputFormListener;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.lifecycle.LifecycleEventSource;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.location.settings.SettingsResolver;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.manufacturer_selector.ManufacturerSelectorRouter;
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.manufacturer_selector.ManufacturerSelectorView;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

public final class ManufacturerSelectorComponent
    implements ManufacturerSelectorViewFactory.ManufacturerSelectorBuilder {
  /**
   * Scope object that inject stores in the presenter's presenting field.
   */
  public final ManufacturerSelectorPresenting parentScope;
  /**
   * Queried afresh on every getter call; none of its values are cached by this component.
   */
  public final ManufacturerSelectorViewFactory.ManufacturerSelectorParent parentComponent;
  public final AppComponent scopeComponent;
  /**
   * Wraps this component; the router receives it as its builder argument.
   */
  public Provider<ManufacturerSelectorViewFactory.ManufacturerSelectorBuilder> componentProvider;
  public Provider<ManufacturerSelectorView> viewProvider;
  public Provider<ManufacturerSelectorPresenter> interactorProvider;
  public Provider<ManufacturerSelectorRouter> routerProvider;
  /**
   * The first get creates a ManufacturerModelSelectionListener bound to the presenter, and later
   * calls return that same object.
   */
  public Provider<ModelSelectorPresenter.ModelSelectedListener> modelSelectedListenerProvider;
  /**
   * Cached like the field above, holding the ManufacturerInputListener made from the same
   * presenter.
   */
  public Provider<SingleInputFormListener> listenerProvider;
  
  public ManufacturerSelectorComponent(AppComponent parent, final ManufacturerSelectorViewFactory.ManufacturerSelectorParent Parent, final ManufacturerSelectorPresenter Interactor, final ManufacturerSelectorPresenting parentScope, final ManufacturerSelectorView View, final ManufacturerSelectorViewFactory.ManufacturerSelectorDependencies dependencies, final SelectorSubcomponentBuilder Builder) {
    this.parentScope = parentScope;
    this.parentComponent = Parent;
    // The app-level component is used only to supply RideContext in J. Every other dependency
    // comes from parentComponent.
    this.scopeComponent = parent;
    // Publishing this before the constructor ends works because the factories below only store the
    // provider and call get later.
    this.componentProvider = InstanceFactory.create(ManufacturerSelectorComponent.this);
    this.viewProvider = InstanceFactory.create(View);
    this.interactorProvider = InstanceFactory.create(Interactor);
    // These three lines must follow the three InstanceFactory assignments, since each factory
    // keeps the provider field it is handed and would otherwise hold null.
    this.routerProvider = DoubleCheck.provider(new ManufacturerSelectorRouterFactory(componentProvider, viewProvider, interactorProvider));
    // Both listener providers share interactorProvider, so both listeners belong to the one
    // presenter passed in as Interactor.
    this.modelSelectedListenerProvider = DoubleCheck.provider(new ModelSelectionListenerProvider(interactorProvider));
    this.listenerProvider = DoubleCheck.provider(new InputListenerProvider(interactorProvider));
  }
  
  // Hands the presenter its scope and the parent's dependencies.
  @Override
  public  void inject(com.uber.rib.core.Interactor interactor) {
    // Throws ClassCastException if an interactor of another type is passed.
    ManufacturerSelectorPresenter Presenter = (ManufacturerSelectorPresenter)interactor;
    Presenter.presenting = parentScope;
    LoadingController loadingController = parentComponent.getLoadingController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    // getCameraController later returns this same parent LoadingController.
    Presenter.loadingController = loadingController;
    // RideContext is the only value taken from the app component instead of the parent.
    RideContext riderRepository = scopeComponent.getRiderRepository();
    Preconditions.checkNotNull(riderRepository, "Cannot return null from a non-@Nullable component method");
    Presenter.apiController = riderRepository;
    ThrowableCallback apiErrorHandler = parentComponent.getApiErrorHandler();
    Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    // getLocationPolicy returns this same parent error handler.
    Presenter.apiOnError = apiErrorHandler;
    Context context = parentComponent.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    Presenter.context = context;
    ManufacturerSelectorPresenter.Listener listener = parentComponent.getManufacturerSelectorListener();
    // A null from any getter throws at its check, leaving the fields assigned before it set and
    // the rest untouched.
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
    Presenter.listener = listener;
  }
  
  @Override
  public MapLifecycleBinder getRouteSource() {
    // Fetches the parent's MapLifecycleBinder on each call and rejects a null result.
    MapLifecycleBinder mapLifecycleBinder = parentComponent.getMapLifecycleBinder();
    Preconditions.checkNotNull(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
    return mapLifecycleBinder;
  }
  
  @Override
  public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
    // Forwards the parent's ScreenStackNavigator, checked for null on every call.
    ScreenStackInteractor.ScreenStackNavigator navigator = parentComponent.getScreenStackNavigator();
    Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
    return navigator;
  }
  
  @Override
  public AlertDialogFactory getPlaceRepository() {
    // Forwards the parent's AlertDialogFactory, checked for null on every call.
    AlertDialogFactory alertDialogFactory = parentComponent.getAlertDialogFactory();
    Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
    return alertDialogFactory;
  }
  
  @Override
  public Callback getPreferences() {
    // Forwards the parent's Callback, checked for null on every call.
    Callback callback = parentComponent.getCallback();
    Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
    return callback;
  }
  
  @Override
  public Activity getActivity() {
    // Returns the parent's Activity; a null result throws instead of reaching the caller.
    Activity activity = parentComponent.getActivity();
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
    return activity;
  }
  
  @Override
  public ThrowableCallback getLocationPolicy() {
    // Same handler that inject stores in the presenter's apiOnError field.
    ThrowableCallback apiErrorHandler = parentComponent.getApiErrorHandler();
    Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    return apiErrorHandler;
  }
  
  @Override
  public SingleInputFormListener getListener() {
    // Comes from the cached listenerProvider, not from the parent, so repeated calls yield the
    // same listener object.
    return listenerProvider.get();
  }
  
  @Override
  public SettingsResolver getTrackingRegistry() {
    // Forwards the parent's SettingsResolver, checked for null on every call.
    SettingsResolver settingsResolver = parentComponent.getSettingsResolver();
    Preconditions.checkNotNull(settingsResolver, "Cannot return null from a non-@Nullable component method");
    return settingsResolver;
  }
  
  @Override
  public LoadingController getCameraController() {
    // Same parent source as the presenter's loadingController field in inject.
    LoadingController loadingController = parentComponent.getLoadingController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    return loadingController;
  }
  
  @Override
  public ModelSelectorPresenter.ModelSelectedListener getModelSelectedListener() {
    // Also cached here, so every call returns the one listener built on the first request.
    return modelSelectedListenerProvider.get();
  }
  
  @Override
  public Context getContext() {
    // Same parent Context that inject stores in the presenter.
    Context context = parentComponent.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }
  
  @Override
  public ViewDetacher getDeviceInfo() {
    // Forwards the parent's getViewDetacher result.
    ViewDetacher viewDetacher = parentComponent.getViewDetacher();
    Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
    return viewDetacher;
  }
  
  @Override
  public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
    // The stream is returned as the parent gives it; nothing subscribes to it here.
    Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> eventStream = parentComponent.getEventStream();
    Preconditions.checkNotNull(eventStream, "Cannot return null from a non-@Nullable component method");
    return eventStream;
  }
  
  @Override
  public ScreenStackContract getStateHolder() {
    // Forwards the parent's getScreenStackContract result.
    ScreenStackContract screenStackContract = parentComponent.getScreenStackContract();
    Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
    return screenStackContract;
  }
  
  @Override
  public LifecycleEventSource getImageLoader() {
    // Forwards the parent's LifecycleEventSource, checked for null on every call.
    LifecycleEventSource lifecycleEventSource = parentComponent.getLifecycleEventSource();
    Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
    return lifecycleEventSource;
  }
  
  @Override
  public PermissionRequester getNavigator() {
    // Forwards the parent's PermissionRequester, checked for null on every call.
    PermissionRequester permissionRequester = parentComponent.getPermissionRequester();
    Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
    return permissionRequester;
  }
  
  @Override
  public ActivityResultHelper getSettings() {
    // Forwards the parent's ActivityResultHelper, checked for null on every call.
    ActivityResultHelper activityResultHelper = parentComponent.getActivityResultHelper();
    Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
    return activityResultHelper;
  }
  
  @Override
  public KeyboardHeightProvider getNotificationRouter() {
    // Forwards the parent's KeyboardHeightProvider, checked for null on every call.
    KeyboardHeightProvider keyboardHeightProvider = parentComponent.getKeyboardHeightProvider();
    Preconditions.checkNotNull(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
    return keyboardHeightProvider;
  }
  
  @Override
  public ActivityRef getSessionManager() {
    // Forwards the parent's ActivityRef; like every other pass-through here, a null result throws.
    ActivityRef activityRef = parentComponent.getActivityRef();
    Preconditions.checkNotNull(activityRef, "Cannot return null from a non-@Nullable component method");
    return activityRef;
  }
  
}
