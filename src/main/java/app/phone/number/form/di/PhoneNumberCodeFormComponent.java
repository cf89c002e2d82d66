/*
 * Assembles the dependencies of the phone-number code form screen and hands them to its interactor
 * and presenter. The constructor stores the presenter, parent component, init params and app
 * component. It then builds fixed-instance providers for this component, the view and the
 * interactor, and a memoized router provider on top of them. inject fills the interactor's fields
 * from the parent and app components and null-checks each one, while injectPresenter passes the
 * init params to the presenter.
 */
package app.phone.number.form.di;

import app.codeform.input.LoadingController;
import app.phonenumber.di.PhoneNumberEditorBuilder;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.rib.detach.ViewDetacher;
import app.screen.transition.ScreenStackContract;

import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberCodeFormRouter;
import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberCodeFormView;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class PhoneNumberCodeFormComponent
    implements PhoneNumberCodeFormBuilder.CodeFormRibListener {

  public final CodeFormPresentation presenter;

  public final PhoneNumberCodeFormBuilder.CodeFormComponent parentComponent;

  /**
   * Holds the init params rather than a listener; injectPresenter copies this object into the
   * presenter's codeFormParams.
   */
  public final PhoneNumberCodeFormBuilder.InitParams listener;

  public final AppComponent appComponent;

  public Provider<PhoneNumberCodeFormBuilder.CodeFormRibListener> componentProvider;

  public Provider<PhoneNumberCodeFormView> viewProvider;

  public Provider<PhoneNumberCodeFormInteractor> interactorProvider;

  public Provider<PhoneNumberCodeFormRouter> routerProvider;

  public PhoneNumberCodeFormComponent(
      AppComponent appComponent,
      PhoneNumberCodeFormBuilder.CodeFormComponent parentComponent,
      PhoneNumberCodeFormInteractor interactor,
      CodeFormPresentation presenter,
      PhoneNumberCodeFormView view,
      PhoneNumberCodeFormBuilder.InitParams listener) {
    this.presenter = presenter;
    this.parentComponent = parentComponent;
    this.listener = listener;
    this.appComponent = appComponent;
    // initialize runs last and hands this to InstanceFactory. The router is only built later, on
    // the first routerProvider.get(), by which time every final field above is set.
    initialize(interactor, view);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(
      final PhoneNumberCodeFormInteractor interactor,
      final PhoneNumberCodeFormView view) {
    // The three fixed-instance providers must exist before the router factory is made, because the
    // factory keeps these references; built first, it would hold nulls and its get() would throw
    // NullPointerException.
    this.componentProvider = InstanceFactory.create(this);
    this.viewProvider = InstanceFactory.create(view);
    this.interactorProvider = InstanceFactory.create(interactor);
    // DoubleCheck caches the first router the factory builds, so every later get() returns that
    // same router instead of constructing another.
    this.routerProvider =
        DoubleCheck.provider(
            new PhoneNumberCodeFormRouterFactory(
                componentProvider, viewProvider, interactorProvider));
  }

  @Override
  public void inject(com.uber.rib.core.Interactor target) {
    // The cast throws ClassCastException if any other Interactor subtype is passed in.
    PhoneNumberCodeFormInteractor interactor = (PhoneNumberCodeFormInteractor) target;
    injectPhoneNumberCodeFormInteractor(interactor);
  }

  private PhoneNumberCodeFormInteractor injectPhoneNumberCodeFormInteractor(
      PhoneNumberCodeFormInteractor instance) {
    // Each dependency is checked and assigned in turn, so a null from the parent throws
    // NullPointerException and leaves the interactor partly injected. For example, a null from
    // getVerificationResultStream leaves presenter, loadingViewController, listener and
    // sendVerificationCodeResultStream set, while verificationResultStream, apiOnError and prefs
    // stay unset.
    instance.presenter = presenter;
    LoadingController loadingController = parentComponent.getCameraController();
    Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
    instance.loadingViewController = loadingController;
    PhoneNumberCodeFormInteractor.CodeFormListener codeFormListener = parentComponent.getListener();
    Preconditions.checkNotNull(codeFormListener, "Cannot return null from a non-@Nullable component method");
    instance.listener = codeFormListener;
    PhoneNumberEditorBuilder.VerificationResultStore sendVerificationCodeResultStream =
        parentComponent.getSendVerificationCodeResultStream();
    Preconditions.checkNotNull(
        sendVerificationCodeResultStream,
        "Cannot return null from a non-@Nullable component method");
    instance.sendVerificationCodeResultStream = sendVerificationCodeResultStream;
    PhoneNumberEditorBuilder.EditorStateStore verificationResultStream = parentComponent.getVerificationResultStream();
    Preconditions.checkNotNull(
        verificationResultStream, "Cannot return null from a non-@Nullable component method");
    instance.verificationResultStream = verificationResultStream;
    Preconditions.checkNotNull(
        appComponent.appDependency(), "Cannot return null from a non-@Nullable component method");
    ThrowableCallback apiErrorHandler = parentComponent.getLocationPolicy();
    Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    instance.apiOnError = apiErrorHandler;
    Preconditions.checkNotNull(
        parentComponent.context(), "Cannot return null from a non-@Nullable component method");
    PreferencesStore prefs = appComponent.preferencesStore();
    Preconditions.checkNotNull(prefs, "Cannot return null from a non-@Nullable component method");
    instance.prefs = prefs;
    return instance;
  }

  /**
   * Casts the argument to CodeFormPresentation, so any other type throws ClassCastException, and
   * copies the stored init params into its codeFormParams.
   */
  public void injectPresenter(Object instance) {
    ((CodeFormPresentation) instance).codeFormParams = listener;
  }

  @Override
  public ViewDetacher getDeviceInfo() {
    // Returns the parent's object unchanged, but a null fails here with NullPointerException
    // instead of later at the caller.
    ViewDetacher viewDetacher = parentComponent.getDeviceInfo();
    Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
    return viewDetacher;
  }

  @Override
  public ScreenStackContract getStateHolder() {
    // Same forwarding rule as getDeviceInfo: the parent's screen stack object, or
    // NullPointerException if it is null.
    ScreenStackContract screenStackContract = parentComponent.getStateHolder();
    Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
    return screenStackContract;
  }
}
