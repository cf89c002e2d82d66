/*
 * Wires the app-review screen. The constructor stores the parent component, the app component and
 * the presenter. It wraps itself, the view and the interactor in instance providers and hands them
 * to AppReviewRouterFactory behind DoubleCheck, so one router serves the whole component. inject
 * fills an AppReviewInteractor's fields from the parent and app components, and the three getters
 * forward parent values, each checked for null. The constructor sets every provider, so it must
 * finish before inject or any provider is used.
 */
package app.review.dropoff;

import app.rib.detach.ViewDetacher;
import app.map.overlay.MapLifecycleBinder;
import app.screen.transition.ScreenStackContract;
import app.rider.api.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.ride.dropped_off.app_review.AppReviewRouter;
import kr.co.talvatix.tada.rider.root.main.ride.dropped_off.app_review.AppReviewView;

import com.uber.rib.core.Interactor;

public final class AppReviewComponentImpl implements AppReviewBuilder.AppReviewScope {
  public final AppReviewBuilder.ParentComponent parentComponent;

  public final AppComponent appComponent;

  public final AppReviewPresentable interactor;

  public Provider<AppReviewBuilder.AppReviewScope> thisAppReviewScopeProvider;

  public Provider<AppReviewView> getViewProvider;

  public Provider<AppReviewInteractor> getInteractorProvider;

  public Provider<AppReviewRouter> provideAppReviewRouterProvider;

  public AppReviewComponentImpl(
      final AppComponent appComponent,
      AppReviewBuilder.ParentComponent parentComponent,
      AppReviewInteractor appReviewInteractor,
      AppReviewPresentable interactor,
      AppReviewView view,
      AppReviewBuilder.InstanceHolder instanceHolder) {
    this.parentComponent = parentComponent;
    this.appComponent = appComponent;
    this.interactor = interactor;

    // Provides this component itself, so the router receives the scope and can call the getters
    // below.
    this.thisAppReviewScopeProvider = InstanceFactory.create(AppReviewComponentImpl.this);
    this.getViewProvider = InstanceFactory.create(view);
    this.getInteractorProvider = InstanceFactory.create(appReviewInteractor);
    // DoubleCheck keeps the first router built and returns it on every later get.
    this.provideAppReviewRouterProvider =
        DoubleCheck.provider(new AppReviewRouterFactory(this.thisAppReviewScopeProvider, this.getViewProvider, this.getInteractorProvider));
  }

  @Override
  public void inject(Interactor target) {
    // Throws ClassCastException unless target is an AppReviewInteractor.
    injectAppReviewInteractor((AppReviewInteractor) target);
  }

  @Override
  public MapLifecycleBinder getRouteSource() {
    // checkNotNull throws NullPointerException with this message when the parent returns null, so
    // a missing value fails here; the other getters and inject follow the same rule.
    return Preconditions.checkNotNull(
        parentComponent.getRouteSource(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenStackContract getStateHolder() {
    return Preconditions.checkNotNull(
        parentComponent.getStateHolder(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    return Preconditions.checkNotNull(
        parentComponent.getDeviceInfo(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Fields are set in this order, and the first null stops the method with NullPointerException,
   * leaving earlier fields already assigned; it returns the same instance it was given.
   */
  private AppReviewInteractor injectAppReviewInteractor(AppReviewInteractor instance) {
    // Taken from the constructor argument, so no null check is applied.
    instance.presenter = interactor;
    instance.loadingViewController = Preconditions.checkNotNull(
        parentComponent.getCameraController(),
        "Cannot return null from a non-@Nullable component method");
    instance.listener = Preconditions.checkNotNull(
        parentComponent.getAppReviewListener(),
        "Cannot return null from a non-@Nullable component method");
    instance.context = Preconditions.checkNotNull(
        parentComponent.getContext(),
        "Cannot return null from a non-@Nullable component method");
    instance.apiController = Preconditions.checkNotNull(
        appComponent.getRiderRepository(),
        "Cannot return null from a non-@Nullable component method");
    // Only null-checked; the results are not stored on the interactor.
    Preconditions.checkNotNull(
        parentComponent.getLocationPolicy(),
        "Cannot return null from a non-@Nullable component method");
    Preconditions.checkNotNull(
        appComponent.getSettingsRepository(),
        "Cannot return null from a non-@Nullable component method");
    instance.prefs = Preconditions.checkNotNull(
        appComponent.getPreferencesStore(),
        "Cannot return null from a non-@Nullable component method");
    return instance;
  }
}
