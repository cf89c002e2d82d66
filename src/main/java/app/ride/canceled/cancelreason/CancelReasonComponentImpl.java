/*
 * Builds and injects the objects of the cancel-reason screen. The constructor stores its inputs
 * and wraps itself, the given view and the given interactor in fixed-value providers. It then
 * builds the router provider from those three, so the router is made lazily on first request and
 * then reused. inject() fills the interactor's fields from the screen's args, the parent component
 * and the app component. The remaining accessors fetch from the parent on every call, and each
 * fetched value passes a null check that throws NullPointerException rather than handing null on.
 */
package app.ride.canceled.cancelreason;

import app.codeform.input.LoadingController;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.rider.api.PreferencesStore;
import app.screen.transition.ScreenStackContract;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.ride.canceled.cancel_reason.CancelReasonRouter;
import kr.co.talvatix.tada.rider.root.main.ride.canceled.cancel_reason.CancelReasonView;
import dagger.internal.Preconditions;


public final class CancelReasonComponentImpl implements CancelReasonBuilder.CancelReasonScope {
  public final AppComponent appComponent;

  public final CancelReasonArgs args;

  public final CancelReasonBuilder.ParentComponent parent;

  public final CancelReasonBuilder.InitParams initParams;

  /**
   * Hands out this component itself; the router factory reads it so that the router receives the
   * component as its scope.
   */
  public Provider<CancelReasonBuilder.CancelReasonScope> CancelReasonScopeProvider;

  public Provider<CancelReasonView> cancelReasonViewProvider;

  public Provider<CancelReasonInteractor> cancelReasonInteractorProvider;

  public Provider<CancelReasonRouter> cancelReasonRouterProvider;

  public CancelReasonComponentImpl(AppComponent appComponent, CancelReasonBuilder.ParentComponent parent, CancelReasonInteractor cancelReasonInteractor, CancelReasonArgs args, CancelReasonView cancelReasonView, CancelReasonBuilder.InitParams initParams, Builder builder) {
    this.args = args;
    this.parent = parent;
    this.appComponent = appComponent;
    this.initParams = initParams;
    this.CancelReasonScopeProvider = InstanceFactory.create(this);
    this.cancelReasonViewProvider = InstanceFactory.create(cancelReasonView);
    this.cancelReasonInteractorProvider = InstanceFactory.create(cancelReasonInteractor);
    // The three providers above must already be set, because the factory keeps them; DoubleCheck
    // makes the first get() build the router and every later get() return that same router.
    this.cancelReasonRouterProvider = DoubleCheck.provider(new CancelReasonRouterFactory(CancelReasonScopeProvider, cancelReasonViewProvider, cancelReasonInteractorProvider));
  }

  @Override
  public void inject(com.uber.rib.core.Interactor interactor) {
    // Any interactor that is not a CancelReasonInteractor fails here with ClassCastException.
    injectCancelReasonInteractor((CancelReasonInteractor) interactor);
  }

  private CancelReasonInteractor injectCancelReasonInteractor(CancelReasonInteractor instance) {
    // presenter field of the base interactor
    instance.presenter = args;
    // Each checked value is assigned before the next one is fetched, so a null from the parent or
    // app component stops injection with the earlier fields already set.
    LoadingController loadingController = parent.getLoadingController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    instance.loadingViewController = loadingController;
    CancelReasonInteractor.Listener listener = parent.getListener();
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
    instance.listener = listener;
    PreferencesStore prefs = appComponent.getPrefs();
    Preconditions.checkNotNull(prefs, "Cannot return null from a non-@Nullable component method");
    instance.prefs = prefs;
    RideContext apiController = appComponent.getApiController();
    Preconditions.checkNotNull(apiController, "Cannot return null from a non-@Nullable component method");
    instance.apiController = apiController;
    instance.initParams = initParams;
    ThrowableCallback apiOnError = parent.getApiErrorHandler();
    Preconditions.checkNotNull(apiOnError, "Cannot return null from a non-@Nullable component method");
    instance.apiOnError = apiOnError;
    return instance;
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    // Fetched from the parent again on each call; nothing is cached here.
    ViewDetacher deviceInfo = parent.getDeviceInfo();
    Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
    return deviceInfo;
  }

  @Override
  public ScreenStackContract getStateHolder() {
    ScreenStackContract stateHolder = parent.getStateHolder();
    Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
    return stateHolder;
  }

  /**
   * The handle the builder passes in, as in generated Dagger code; the component reads nothing
   * from it.
   */
  public static final class Builder {
  }
}
