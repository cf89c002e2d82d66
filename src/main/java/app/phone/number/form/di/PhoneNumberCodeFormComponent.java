package app.phone.number.form.di;

import app.codeform.input.LoadingController;
import app.phone.number.stream.SendVerificationCodeResultStream;
import app.phone.number.stream.VerificationResultStream;
import app.rider.api.ApiErrorHandler;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.rib.detach.ViewDetacher;
import app.screen.transition.ScreenStackContract;

import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberCodeFormRouter;
import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberCodeFormView;

public final class PhoneNumberCodeFormComponent
    implements PhoneNumberCodeFormBuilder.CodeFormRibListener {

  public final CodeFormPresentation presenter;

  public final PhoneNumberCodeFormBuilder.CodeFormComponent parentComponent;

  public final PhoneNumberCodeFormBuilder.CodeFormInitParams listener;

  public final AppComponent appComponent;

  public c1.a.a<PhoneNumberCodeFormBuilder.CodeFormRibListener> componentProvider;

  public c1.a.a<PhoneNumberCodeFormView> viewProvider;

  public c1.a.a<PhoneNumberCodeFormInteractor> interactorProvider;

  public c1.a.a<PhoneNumberCodeFormRouter> routerProvider;

  public PhoneNumberCodeFormComponent(
      AppComponent appComponent,
      PhoneNumberCodeFormBuilder.CodeFormComponent parentComponent,
      PhoneNumberCodeFormInteractor interactor,
      CodeFormPresentation presenter,
      PhoneNumberCodeFormView view,
      PhoneNumberCodeFormBuilder.CodeFormInitParams listener,
      @SuppressWarnings({"UnusedParameters", "unused"}) Builder builder) {
    this.presenter = presenter;
    this.parentComponent = parentComponent;
    this.listener = listener;
    this.appComponent = appComponent;
    initialize(interactor, view);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(
      final PhoneNumberCodeFormInteractor interactor,
      final PhoneNumberCodeFormView view) {
    this.componentProvider = a1.b.c.a(this);
    this.viewProvider = a1.b.c.a(view);
    this.interactorProvider = a1.b.c.a(interactor);
    this.routerProvider =
        a1.b.a.b(
            new PhoneNumberCodeFormRouterFactory(
                componentProvider, viewProvider, interactorProvider));
  }

  @Override
  public void J(z0.k.a.a.g target) {
    PhoneNumberCodeFormInteractor interactor = (PhoneNumberCodeFormInteractor) target;
    injectPhoneNumberCodeFormInteractor(interactor);
  }

  private PhoneNumberCodeFormInteractor injectPhoneNumberCodeFormInteractor(
      PhoneNumberCodeFormInteractor instance) {
    instance.presenter = presenter;
    LoadingController loadingController = parentComponent.loadingController();
    z0.c.a.t.j.J(loadingController, "Cannot return null from a non-@Nullable component method");
    instance.loadingController = loadingController;
    PhoneNumberCodeFormInteractor.Listener codeFormListener = parentComponent.codeFormListener();
    z0.c.a.t.j.J(codeFormListener, "Cannot return null from a non-@Nullable component method");
    instance.listener = codeFormListener;
    SendVerificationCodeResultStream sendVerificationCodeResultStream =
        parentComponent.sendVerificationCodeResultStream();
    z0.c.a.t.j.J(
        sendVerificationCodeResultStream,
        "Cannot return null from a non-@Nullable component method");
    instance.sendVerificationCodeResultStream = sendVerificationCodeResultStream;
    VerificationResultStream verificationResultStream = parentComponent.verificationResultStream();
    z0.c.a.t.j.J(
        verificationResultStream, "Cannot return null from a non-@Nullable component method");
    instance.verificationResultStream = verificationResultStream;
    z0.c.a.t.j.J(
        appComponent.appDependency(), "Cannot return null from a non-@Nullable component method");
    ApiErrorHandler apiErrorHandler = parentComponent.apiErrorHandler();
    z0.c.a.t.j.J(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
    instance.apiOnError = apiErrorHandler;
    z0.c.a.t.j.J(
        parentComponent.context(), "Cannot return null from a non-@Nullable component method");
    PreferencesStore prefs = appComponent.preferencesStore();
    z0.c.a.t.j.J(prefs, "Cannot return null from a non-@Nullable component method");
    instance.prefs = prefs;
    return instance;
  }

  public void injectPresenter(Object instance) {
    ((CodeFormPresentation) instance).codeFormParams = listener;
  }

  @Override
  public ViewDetacher viewDetacher() {
    ViewDetacher viewDetacher = parentComponent.viewDetacher();
    z0.c.a.t.j.J(viewDetacher, "Cannot return null from a non-@Nullable component method");
    return viewDetacher;
  }

  @Override
  public ScreenStackContract screenStackContract() {
    ScreenStackContract screenStackContract = parentComponent.screenStackContract();
    z0.c.a.t.j.J(screenStackContract, "Cannot return null from a non-@Nullable component method");
    return screenStackContract;
  }
}
