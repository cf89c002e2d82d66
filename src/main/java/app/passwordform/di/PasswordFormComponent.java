/*
 * Builds and connects the password-form screen's objects for one screen instance. The constructor
 * keeps the application and parent components, the presentation object and the init params. It
 * wraps the presenter, the view and this component in providers that feed a cached
 * PasswordFormRouter, built the first time it is requested. inject copies stored values and parent
 * lookups into the presenter's fields, failing with NullPointerException on any null lookup.
 * getDeviceInfo and getStateHolder forward the parent's objects under the same check.
 */
package app.passwordform.di;

import app.rib.detach.ViewDetacher;
import app.screen.transition.ScreenStackContract;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.codeform.input.LoadingController;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.info.password.PasswordFormRouter;
import kr.co.talvatix.tada.rider.root.info.password.PasswordFormView;

import com.uber.rib.core.Interactor;
import dagger.internal.Preconditions;

public final class PasswordFormComponent implements PasswordFormBuilder.PasswordFormBuilderListener {
  public final PasswordFormPresentation interactor;

  public final PasswordFormBuilder.PasswordFormComponent parentComponent;

  public final PasswordFormBuilder.InitParams viewListener;

  public final AppComponent appComponent;

  public Provider<PasswordFormBuilder.PasswordFormBuilderListener> componentProvider;

  public Provider<PasswordFormView> viewProvider;

  public Provider<PasswordFormPresenter> interactorProvider;

  public Provider<PasswordFormRouter> routerProvider;

  /**
   * initialize is called only after all four final fields are assigned, because it hands this
   * object to componentProvider.
   */
  public PasswordFormComponent(
      AppComponent appComponentParam,
      PasswordFormBuilder.PasswordFormComponent parentComponentParam,
      PasswordFormPresenter interactorParam,
      PasswordFormPresentation interactor,
      PasswordFormView viewParam,
      PasswordFormBuilder.InitParams viewListener) {
    this.interactor = interactor;
    this.parentComponent = parentComponentParam;
    this.viewListener = viewListener;
    this.appComponent = appComponentParam;

    initialize(interactorParam, viewParam);
  }

  private void initialize(
      final PasswordFormPresenter interactorParam, final PasswordFormView viewParam) {
    this.componentProvider = InstanceFactory.create(this);
    this.viewProvider = InstanceFactory.create(viewParam);
    this.interactorProvider = InstanceFactory.create(interactorParam);
    // The router is not built here. DoubleCheck creates it on the first get and returns that one
    // router afterward, using the three providers assigned just above.
    this.routerProvider =
        DoubleCheck.provider(
            new PasswordFormRouterFactory(componentProvider, viewProvider, interactorProvider));
  }

  @Override
  public void inject(Interactor interactorParam) {
    // The cast throws ClassCastException unless the interactor is a PasswordFormPresenter.
    injectPasswordFormPresenter((PasswordFormPresenter) interactorParam);
  }

  /**
   * Fields are set in order. A null from any component lookup throws at that point, leaving the
   * fields assigned before it in place.
   */
  private PasswordFormPresenter injectPasswordFormPresenter(PasswordFormPresenter instance) {
    instance.presenter = interactor;
    LoadingController loadingController = parentComponent.getCameraController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    instance.loadingViewController = loadingController;
    instance.initParams = viewListener;
    PasswordFormPresenter.PasswordFormListener listener = parentComponent.getPasswordFormListener();
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
    instance.listener = listener;
    Preconditions.checkNotNull(appComponent.getRiderRepository(), "Cannot return null from a non-@Nullable component method");
    ThrowableCallback apiErrorHandler = parentComponent.getLocationPolicy();
    Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    instance.apiOnError = apiErrorHandler;
    return instance;
  }

  /**
   * The argument is cast, so a wrong type fails with ClassCastException. It is given the same init
   * params that inject writes into the presenter.
   */
  public void setViewListener(Object viewListenerParam) {
    ((PasswordFormPresentation) viewListenerParam).initParams = viewListener;
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    // The parent is asked again on every call, and a null result fails at this boundary.
    ViewDetacher deviceInfo = parentComponent.getDeviceInfo();
    Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
    return deviceInfo;
  }

  @Override
  public ScreenStackContract getStateHolder() {
    ScreenStackContract stateHolder = parentComponent.getStateHolder();
    Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
    return stateHolder;
  }
}
