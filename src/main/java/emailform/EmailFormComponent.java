package emailform;

import app.rider.api.ApiErrorHandler;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.codeform.input.LoadingController;
import app.rib.detach.ViewDetacher;
import app.screen.transition.ScreenStackContract;

import kr.co.talvatix.tada.rider.root.info.email.EmailFormRouter;
import kr.co.talvatix.tada.rider.root.info.email.EmailFormView;

import z0.c.a.t.j;
import z0.k.a.a.g;

/**
 * Dependencies for the email form. Field names differ from their types: interactor holds the
 * EmailFormState and listener holds the EmailFormInitParams.
 */
public final class EmailFormComponent implements EmailFormBuilder.EmailFormDependencies {
    public final EmailFormBuilder.ParentComponent parentComponent;
    public c1.a.a<EmailFormBuilder.EmailFormDependencies> componentProvider;
    public c1.a.a<EmailFormRouter> routerProvider;
    public c1.a.a<EmailFormView> viewProvider;
    public c1.a.a<EmailFormPresenter> interactorProvider;
    public final EmailFormBuilder.EmailFormInitParams listener;
    public final AppComponent parentDependency;
    public final EmailFormState interactor;

    @Override
    public void J(g inter) {
        // Fails with ClassCastException unless inter is an EmailFormPresenter. The local
        // interactor shadows the field, so this.interactor is needed to reach the state.
        EmailFormPresenter interactor = (EmailFormPresenter)inter;
        interactor.interactor = this.interactor;
        LoadingController loadingController = this.parentComponent.getLoadingController();
        j.J(loadingController, "Cannot return null from a non-@Nullable component method");
        interactor.loadingViewController = loadingController;
        // The same init params instance that injectListener gives the state, so the presenter and
        // the state share one object.
        interactor.initParams = listener;
        EmailFormPresenter.EmailFormPresenterListener formListener = this.parentComponent.getEmailFormListener();
        j.J(formListener, "Cannot return null from a non-@Nullable component method");
        interactor.listener = formListener;
        // From the app-level component; the other values come from parentComponent, each through
        // j.J with the non-@Nullable message.
        RideContext rideContext = this.parentDependency.getRideContext();
        j.J(rideContext, "Cannot return null from a non-@Nullable component method");
        interactor.apiController = rideContext;
        ApiErrorHandler apiErrorHandler = this.parentComponent.getApiErrorHandler();
        j.J(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        interactor.apiOnError = apiErrorHandler;
    }

    public void injectListener(Object l) {
        // Fails with ClassCastException unless l is an EmailFormState. The local listener shadows
        // the field, hence this.listener.
        EmailFormState listener = (EmailFormState)l;
        listener.params = this.listener;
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

    public EmailFormComponent(AppComponent appComponent, EmailFormBuilder.ParentComponent parentComponent, EmailFormPresenter interactor, EmailFormState state, EmailFormView view, EmailFormBuilder.EmailFormInitParams listener, EmailFormModule emailFormModule) {
        this.parentComponent = parentComponent;
        this.listener = listener;
        this.parentDependency = appComponent;
        this.interactor = state;
        this.componentProvider = a1.b.c.a(this);
        this.viewProvider = a1.b.c.a(view);
        this.interactorProvider = a1.b.c.a(interactor);
        // Must follow the provider assignments, because the router provider copies them in its
        // constructor.
        this.routerProvider = a1.b.a.b(new EmailFormRouterProvider(this.componentProvider, this.viewProvider, this.interactorProvider));
    }
}
