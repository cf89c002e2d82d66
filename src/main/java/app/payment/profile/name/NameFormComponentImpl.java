package app.payment.profile.name;

import app.codeform.input.LoadingController;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.screen.transition.ScreenStackContract;

import kr.co.talvatix.tada.rider.root.main.payment.profile.create.name.BusinessPaymentProfileNameFormRouter;
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.name.BusinessPaymentProfileNameFormView;

import z0.c.a.t.j;

/**
 * Per-instance scope for the name form. It injects the interactor, builds the router, and forwards
 * parent lookups.
 */
public final class NameFormComponentImpl implements NameFormBuilder.NameFormScope {
    public final NameFormPresenter interactorComponent;
    public final NameFormBuilder.NameFormComponent parentComponent;
    public final NameFormBuilder.InitParams formHolder;
    public c1.a.a<NameFormInteractor> interactorProvider;

    public c1.a.a<BusinessPaymentProfileNameFormRouter> routerProvider;

    public c1.a.a<NameFormBuilder.NameFormScope> selfProvider;

    public c1.a.a<BusinessPaymentProfileNameFormView> viewProvider;

    public NameFormComponentImpl(AppComponent appComponent, NameFormBuilder.NameFormComponent nameFormComponent, NameFormInteractor nameFormInteractor, NameFormPresenter nameFormPresenter, BusinessPaymentProfileNameFormView businessPaymentProfileNameFormView, NameFormBuilder.InitParams initParams, NameFormComponentImpl.Builder builder) {
        this.interactorComponent = nameFormPresenter;
        this.parentComponent = nameFormComponent;
        this.formHolder = initParams;
        // The final fields above are assigned first, so anything reaching this component through
        // selfProvider already sees them set.
        this.selfProvider = a1.b.c.a(this);
        this.viewProvider = a1.b.c.a(businessPaymentProfileNameFormView);
        this.interactorProvider = a1.b.c.a(nameFormInteractor);

        // The cast fails with ClassCastException if interactorProvider is not an a1.b.b.
        a1.b.b interactorFactory = (a1.b.b) this.interactorProvider;
        c1.a.a<NameFormBuilder.NameFormScope> scope = this.selfProvider;
        c1.a.a<BusinessPaymentProfileNameFormView> view = this.viewProvider;
        // The factory expects (scope, view, interactor). The scope and view types differ, so
        // swapping them does not compile.
        this.routerProvider = a1.b.a.b(new BusinessPaymentProfileNameFormRouterFactory(scope, view, interactorFactory));
    }

    @Override
    public void injectMembers(z0.k.a.a.g interactor) {
        // Only a NameFormInteractor is accepted. Any other z0.k.a.a.g fails with
        // ClassCastException.
        NameFormInteractor nameFormInteractor = (NameFormInteractor) interactor;
        nameFormInteractor.interactorComponent = interactorComponent;
        // Parent lookups run on every call. Fields are assigned one at a time, so an exception
        // partway leaves the earlier fields set.
        LoadingController cameraController = parentComponent.getCameraController();
        j.J(cameraController, "Cannot return null from a non-@Nullable component method");
        nameFormInteractor.loadingViewController = cameraController;
        // initParams comes straight from the constructor with no check, so a null InitParams
        // reaches the interactor as null.
        nameFormInteractor.initParams = formHolder;
        NameFormInteractor.NameFormListener listener = parentComponent.listener();
        j.J(listener, "Cannot return null from a non-@Nullable component method");
        nameFormInteractor.listener = listener;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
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
