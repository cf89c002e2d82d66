/*
 * Builds and connects the name-form screen's objects for one screen instance. The constructor
 * stores the application component, the parent component, the presentation object and the init
 * params. It then wraps the presenter, the view and this component in providers, from which a
 * cached NameFormRouter is built the first time it is requested. inject fills the presenter's
 * fields from the stored values and from the parent and application components, checking each
 * looked-up dependency for null. getDeviceInfo and getStateHolder pass the parent's objects
 * through with the same null check.
 */
package app.nameform.di;

import app.rib.detach.ViewDetacher;
import app.screen.transition.ScreenStackContract;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.codeform.input.LoadingController;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.info.name.NameFormRouter;
import kr.co.talvatix.tada.rider.root.info.name.NameFormView;

import com.uber.rib.core.Interactor;
import dagger.internal.Preconditions;

public final class NameFormComponent implements NameFormBuilder.NameFormBuilderListener {
  public final NameFormPresentation interactor;

  public final NameFormBuilder.NameFormComponent parentComponent;

  public final NameFormBuilder.InitParams viewListener;

  public final AppComponent appComponent;

  public Provider<NameFormBuilder.NameFormBuilderListener> componentProvider;

  public Provider<NameFormView> viewProvider;

  public Provider<NameFormPresenter> interactorProvider;

  public Provider<NameFormRouter> routerProvider;

  /**
   * initialize runs last, so every final field is already assigned when this object is wrapped as
   * componentProvider.
   */
  public NameFormComponent(
      AppComponent appComponentParam,
      NameFormBuilder.NameFormComponent parentComponentParam,
      NameFormPresenter interactorParam,
      NameFormPresentation interactor,
      NameFormView viewParam,
      NameFormBuilder.InitParams viewListener) {
    this.interactor = interactor;
    this.parentComponent = parentComponentParam;
    this.viewListener = viewListener;
    this.appComponent = appComponentParam;

    initialize(interactorParam, viewParam);
  }

  private void initialize(final NameFormPresenter interactorParam, final NameFormView viewParam) {
    this.componentProvider = InstanceFactory.create(this);
    this.viewProvider = InstanceFactory.create(viewParam);
    this.interactorProvider = InstanceFactory.create(interactorParam);
    // DoubleCheck builds the router on the first get and returns that same router on every later
    // call. The three provider fields must already be set, because the factory keeps the
    // references it is given at construction.
    this.routerProvider =
        DoubleCheck.provider(
            new NameFormRouterFactory(componentProvider, viewProvider, interactorProvider));
  }

  @Override
  public void inject(Interactor interactorParam) {
    // The cast throws ClassCastException for any interactor that is not a NameFormPresenter, and
    // the returned presenter is discarded.
    injectNameFormPresenter((NameFormPresenter) interactorParam);
  }

  /**
   * Fields are assigned one at a time, in order. If a component lookup returns null, Preconditions
   * throws NullPointerException with the message shown, and the fields set before it keep their
   * values.
   */
  private NameFormPresenter injectNameFormPresenter(NameFormPresenter instance) {
    instance.presenter = interactor;
    LoadingController loadingController = parentComponent.getCameraController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    instance.loadingViewController = loadingController;
    instance.initParams = viewListener;
    NameFormPresenter.NameFormListener listener = parentComponent.getNameFormListener();
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
    instance.listener = listener;
    RideContext riderRepository = appComponent.getRiderRepository();
    Preconditions.checkNotNull(riderRepository, "Cannot return null from a non-@Nullable component method");
    instance.apiController = riderRepository;
    ThrowableCallback apiErrorHandler = parentComponent.getLocationPolicy();
    Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    instance.apiOnError = apiErrorHandler;
    return instance;
  }

  /**
   * The argument is cast, so any other type fails with ClassCastException. It receives the same
   * init params that inject gives the presenter.
   */
  public void setViewListener(Object viewListenerParam) {
    ((NameFormPresentation) viewListenerParam).initParams = viewListener;
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    // The parent is asked again on every call, with no caching, so a null fails here rather than
    // at the caller.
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
