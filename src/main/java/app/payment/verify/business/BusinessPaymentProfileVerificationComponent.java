/*
 * Wires the business payment profile verification screen in the same shape as
 * PaymentMethodListComponent. The constructor stores the app component, the parent dependencies, a
 * VerificationViewModel and the init params. It then calls initialize, which wraps this component,
 * the view and the presenter in fixed-instance providers feeding a DoubleCheck-wrapped router
 * factory. inject fills a BusinessPaymentProfileVerificationPresenter's fields from those sources,
 * and both exposed getters forward to parentDependencies with a null check. No creator listener is
 * built here.
 */
package app.payment.verify.business;

import app.rib.detach.ViewDetacher;
import app.screen.transition.ScreenStackContract;
import app.codeform.input.LoadingController;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.alert.AlertDialogFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.payment.profile.verify.BusinessPaymentProfileVerificationRouter;
import kr.co.talvatix.tada.rider.root.main.payment.profile.verify.BusinessPaymentProfileVerificationView;

import dagger.internal.Preconditions;
import com.uber.rib.core.Interactor;

/**
 * Implements BusinessPaymentProfileVerificationBuilder.Interactor, so the router factory receives
 * this object as its component argument.
 */
public final class BusinessPaymentProfileVerificationComponent implements BusinessPaymentProfileVerificationBuilder.Interactor {
  public Provider<BusinessPaymentProfileVerificationBuilder.Interactor> componentProvider;

  public Provider<BusinessPaymentProfileVerificationView> viewProvider;

  public Provider<BusinessPaymentProfileVerificationPresenter> interactorProvider;

  public Provider<BusinessPaymentProfileVerificationRouter> routerProvider;

  public final AppComponent appComponent;

  public final BusinessPaymentProfileVerificationBuilder.Dependency parentDependencies;

  /**
   * Holds the viewModel argument, not the parentComponent argument; inject assigns it to the
   * presenter's presenter field.
   */
  public final VerificationViewModel parentComponent;

  /**
   * Copied into the presenter by inject without a null check.
   */
  public final BusinessPaymentProfileVerificationBuilder.InitParams listenerDependency;

  public BusinessPaymentProfileVerificationComponent(
      AppComponent appComponent,
      BusinessPaymentProfileVerificationBuilder.Dependency parentComponent,
      BusinessPaymentProfileVerificationPresenter presenter,
      VerificationViewModel viewModel,
      BusinessPaymentProfileVerificationView view,
      BusinessPaymentProfileVerificationBuilder.InitParams initParams
  ) {
    this.parentComponent = viewModel;

    this.parentDependencies = parentComponent;
    this.listenerDependency = initParams;
    this.appComponent = appComponent;
    initialize(presenter, view);
  }

  private void initialize(
      BusinessPaymentProfileVerificationPresenter presenter,
      BusinessPaymentProfileVerificationView view
  ) {
    // Each InstanceFactory returns the same object on every get(), so every router built sees this
    // component, this view and this presenter.
    this.componentProvider = InstanceFactory.create(this);
    this.viewProvider = InstanceFactory.create(view);
    this.interactorProvider = InstanceFactory.create(presenter);


    Provider<BusinessPaymentProfileVerificationBuilder.Interactor> componentReference1 = componentProvider;
    Provider<BusinessPaymentProfileVerificationView> viewReference1 = viewProvider;
    Provider<BusinessPaymentProfileVerificationPresenter> interactorReference1 = interactorProvider;
    // The factory creates a new router per get(). Any sharing comes from the DoubleCheck
    // wrapper.
    this.routerProvider = DoubleCheck.provider(new BusinessPaymentProfileVerificationRouterFactory(componentReference1, viewReference1, interactorReference1));


  }



  /**
   * Sets fields in the order presenter, loadingViewController, initParams, listener,
   * apiController, apiOnError, alertManager. Each looked-up value is null-checked first, so a null
   * from getListener5, for example, throws after the first three fields are already set.
   */
  private BusinessPaymentProfileVerificationPresenter injectBusinessPaymentProfileVerificationPresenter(
      BusinessPaymentProfileVerificationPresenter instance) {
    instance.presenter = parentComponent;
    LoadingController loadingController = parentDependencies.getCameraController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    instance.loadingViewController = loadingController;
    instance.initParams = listenerDependency;
    // The listener comes straight from parentDependencies, not from any provider built in
    // initialize.
    BusinessPaymentProfileVerificationPresenter.Listener listener = parentDependencies.getListener5();
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
    instance.listener = listener;
    RideContext rideContext = appComponent.getRideContext();
    Preconditions.checkNotNull(rideContext, "Cannot return null from a non-@Nullable component method");
    instance.apiController = rideContext;
    ThrowableCallback apiErrorHandler = parentDependencies.getLocationPolicy();
    Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    instance.apiOnError = apiErrorHandler;
    AlertDialogFactory alertDialogFactory = parentDependencies.getPlaceRepository();
    Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
    instance.alertManager = alertDialogFactory;
    return instance;
  }

  @Override
  public void inject(Interactor interactor) {
    // Any Interactor that is not a BusinessPaymentProfileVerificationPresenter fails the cast with
    // ClassCastException before any field changes.
    injectBusinessPaymentProfileVerificationPresenter((BusinessPaymentProfileVerificationPresenter) interactor);
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    ViewDetacher viewDetacher = parentDependencies.getDeviceInfo();
    Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
    return viewDetacher;
  }

  @Override
  public ScreenStackContract getStateHolder() {
    // Same pattern as getDeviceInfo: no caching, null rejected.
    ScreenStackContract screenStackContract = parentDependencies.getStateHolder();
    Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
    return screenStackContract;
  }
}
