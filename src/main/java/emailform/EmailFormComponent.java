/*
 * Wires the email form screen. The constructor keeps the parent component, the app component, the
 * init params and the EmailFormState, and builds providers for itself, the view and the
 * EmailFormPresenter, plus a cached EmailFormRouterProvider. inject fills six fields of the
 * presenter. The state and init params come from construction; a loading controller, a listener
 * and an error callback come from the parent; a RideContext comes from the app component.
 * injectListener gives the state the same init params, so presenter and state share that object.
 * Parent values are null-checked before use.
 */
package emailform;

import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.codeform.input.LoadingController;
import app.rib.detach.ViewDetacher;
import app.screen.transition.ScreenStackContract;

import kr.co.talvatix.tada.rider.root.info.email.EmailFormRouter;
import kr.co.talvatix.tada.rider.root.info.email.EmailFormView;

import com.uber.rib.core.Interactor;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class EmailFormComponent implements EmailFormBuilder.EmailFormDependencies {
    public final EmailFormBuilder.EmailFormComponent parentComponent;
    public Provider<EmailFormBuilder.EmailFormDependencies> componentProvider;
    public Provider<EmailFormRouter> routerProvider;
    public Provider<EmailFormView> viewProvider;
    public Provider<EmailFormPresenter> interactorProvider;
    /**
     * Holds the init params despite its name; the presenter and the state both receive this one
     * instance.
     */
    public final EmailFormBuilder.EmailFormInitParams listener;
    public final AppComponent parentDependency;
    /**
     * Holds the EmailFormState; inject assigns it as the presenter's presenter.
     */
    public final EmailFormState interactor;

    @Override
    public void inject(Interactor inter) {
        EmailFormPresenter interactor = (EmailFormPresenter)inter;
        // this.interactor is the stored state; the local interactor shadows the field and is the
        // presenter being filled.
        interactor.presenter = this.interactor;
        LoadingController loadingController = this.parentComponent.getCameraController();
        // checkNotNull throws a NullPointerException on null; fields set before a failing check
        // stay assigned.
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        interactor.loadingViewController = loadingController;
        // Assigned without a null check.
        interactor.initParams = listener;
        EmailFormPresenter.Listener formListener = this.parentComponent.getEmailFormListener();
        Preconditions.checkNotNull(formListener, "Cannot return null from a non-@Nullable component method");
        interactor.listener = formListener;
        // The only value taken from the app-level component rather than parentComponent.
        RideContext rideContext = this.parentDependency.getRideContext();
        Preconditions.checkNotNull(rideContext, "Cannot return null from a non-@Nullable component method");
        interactor.apiController = rideContext;
        ThrowableCallback apiErrorHandler = this.parentComponent.getLocationPolicy();
        Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        interactor.apiOnError = apiErrorHandler;
    }

    public void injectListener(Object l) {
        EmailFormState listener = (EmailFormState)l;
        // this.listener is the init params field; the local listener is the state being filled.
        listener.initParams = this.listener;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        ViewDetacher deviceInfo = this.parentComponent.getDeviceInfo();
        Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
        return deviceInfo;
    }

    @Override
    public ScreenStackContract getStateHolder() {
        ScreenStackContract stateHolder = this.parentComponent.getStateHolder();
        Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
        return stateHolder;
    }

    public EmailFormComponent(AppComponent appComponent, EmailFormBuilder.EmailFormComponent parentComponent, EmailFormPresenter interactor, EmailFormState state, EmailFormView view, EmailFormBuilder.EmailFormInitParams listener) {
        this.parentComponent = parentComponent;
        this.listener = listener;
        this.parentDependency = appComponent;
        this.interactor = state;
        this.componentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(view);
        // Wraps the constructor parameter interactor (the EmailFormPresenter), not the field of
        // that name, which holds the state.
        this.interactorProvider = InstanceFactory.create(interactor);
        // DoubleCheck caches the router, so every get after the first returns the same instance.
        this.routerProvider = DoubleCheck.provider(new EmailFormRouterProvider(this.componentProvider, this.viewProvider, this.interactorProvider));
    }
}
