package app.payment.profile.email;

import app.alert.AlertDialogFactory;
import app.codeform.input.LoadingController;
import app.rib.detach.ViewDetacher;
import app.rider.api.ApiErrorHandler;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.screen.transition.ScreenStackContract;

import kr.co.talvatix.tada.rider.root.main.payment.profile.create.email.BusinessPaymentProfileEmailFormRouter;
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.email.BusinessPaymentProfileEmailFormView;

import z0.c.a.t.j;

/**
 * Per-instance scope for the email form. It injects the interactor, builds the router, and passes
 * the device-info and state-holder lookups straight through to the parent component.
 */
public final class EmailFormComponentImpl implements EmailFormBuilder.EmailFormScope {
    public final EmailFormPresenter interactorComponent;
    public final EmailFormBuilder.EmailFormComponent parentComponent;
    public final AppComponent appComponent;
    public c1.a.a<EmailFormInteractor> interactorProvider;

    public c1.a.a<BusinessPaymentProfileEmailFormRouter> routerProvider;

    public c1.a.a<EmailFormBuilder.EmailFormScope> selfProvider;

    public c1.a.a<BusinessPaymentProfileEmailFormView> viewProvider;

    public EmailFormComponentImpl(AppComponent appComponent, EmailFormBuilder.EmailFormComponent emailFormComponent, EmailFormInteractor emailFormInteractor, EmailFormPresenter emailFormPresenter, BusinessPaymentProfileEmailFormView businessPaymentProfileEmailFormView, EmailFormBuilder.EmailFormBuilderHolder emailFormBuilderHolder, EmailFormComponentImpl.Builder builder) {
        this.interactorComponent = emailFormPresenter;
        this.parentComponent = emailFormComponent;
        this.appComponent = appComponent;
        // The final fields above are assigned first, so anything reaching this component through
        // selfProvider already sees them set.
        this.selfProvider = a1.b.c.a(this);
        this.viewProvider = a1.b.c.a(businessPaymentProfileEmailFormView);
        this.interactorProvider = a1.b.c.a(emailFormInteractor);
        // The cast fails with ClassCastException if interactorProvider is not an a1.b.b.
        a1.b.b interactorFactory = (a1.b.b) this.interactorProvider;
        c1.a.a<EmailFormBuilder.EmailFormScope> scope = this.selfProvider;
        c1.a.a<BusinessPaymentProfileEmailFormView> view = this.viewProvider;
        // The factory expects (scope, view, interactor). Swapping view and scope does not compile,
        // because their types differ.
        this.routerProvider = a1.b.a.b(new BusinessPaymentProfileEmailFormRouterFactory(scope, view, interactorFactory));
    }

    @Override
    public void injectMembers(z0.k.a.a.g interactor) {
        // Only an EmailFormInteractor is accepted. Any other z0.k.a.a.g fails here with
        // ClassCastException.
        EmailFormInteractor emailFormInteractor = (EmailFormInteractor) interactor;
        emailFormInteractor.interactorComponent = interactorComponent;
        // Lookups hit the parent and app components on every call and are not cached. Fields are
        // assigned one at a time, so an exception partway leaves the earlier fields set.
        LoadingController cameraController = parentComponent.getCameraController();
        j.J(cameraController, "Cannot return null from a non-@Nullable component method");
        emailFormInteractor.loadingViewController = cameraController;
        EmailFormInteractor.EmailFormListener listener = parentComponent.listener();
        j.J(listener, "Cannot return null from a non-@Nullable component method");
        emailFormInteractor.listener = listener;
        // RideContext is the only value taken from appComponent. Everything else comes from the
        // parent component or the constructor.
        RideContext rideContext = appComponent.getRideContext();
        j.J(rideContext, "Cannot return null from a non-@Nullable component method");
        emailFormInteractor.apiController = rideContext;
        ApiErrorHandler apiErrorHandler = parentComponent.getLocationPolicy();
        j.J(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        emailFormInteractor.apiErrorHandler = apiErrorHandler;
        AlertDialogFactory alertDialogFactory = parentComponent.getPlaceRepository();
        j.J(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
        emailFormInteractor.alertManager = alertDialogFactory;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        // Returns the parent's value unchanged.
        ViewDetacher deviceInfo = this.parentComponent.getDeviceInfo();
        j.J(deviceInfo, "Cannot return null from a non-@Nullable component method");
        return deviceInfo;
    }

    @Override
    public ScreenStackContract getStateHolder() {
        ScreenStackContract stateHolder = this.parentComponent.getStateHolder();
        j.J(stateHolder, "Cannot return null from a non-@Nullable component method");
        return stateHolder;
    }
}
