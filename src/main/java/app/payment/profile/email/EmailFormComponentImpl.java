/*
 * Sets up the dependency scope for the business payment profile email form. The constructor wraps
 * itself, the view and the interactor in providers that feed a single-instance router factory.
 * inject(...) fills an EmailFormInteractor: the presenter comes from the constructor, the ride
 * context from appComponent, and four more values from parentComponent, each null-checked. The two
 * getters forward to parentComponent with the same check. Builder gathers the six constructor
 * arguments, rejects null in each setter, and refuses to build while any of them is unset.
 */
package app.payment.profile.email;

import app.alert.AlertDialogFactory;
import app.codeform.input.LoadingController;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.screen.transition.ScreenStackContract;

import kr.co.talvatix.tada.rider.root.main.payment.profile.create.email.BusinessPaymentProfileEmailFormRouter;
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.email.BusinessPaymentProfileEmailFormView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;


public final class EmailFormComponentImpl implements EmailFormBuilder.EmailFormScope {
    /**
     * Holds the presenter despite its name; inject assigns it to the interactor's presenter field.
     */
    public final EmailFormPresenter interactorComponent;
    /**
     * Parent scope behind both getters and four injected fields: loading controller, listener,
     * error callback and alert factory.
     */
    public final EmailFormBuilder.EmailFormComponent parentComponent;
    /**
     * Read only for the RideContext handed to the interactor in inject.
     */
    public final AppComponent appComponent;
    public Provider<EmailFormInteractor> interactorProvider;

    /**
     * Created once per component. DoubleCheck builds the router on the first get() and reuses it
     * afterwards.
     */
    public Provider<BusinessPaymentProfileEmailFormRouter> routerProvider;

    public Provider<EmailFormBuilder.EmailFormScope> selfProvider;

    public Provider<BusinessPaymentProfileEmailFormView> viewProvider;

    /**
     * emailFormBuilderHolder and builder are not stored. The three providers must be assigned
     * before the router factory that captures them.
     */
    public EmailFormComponentImpl(AppComponent appComponent, EmailFormBuilder.EmailFormComponent emailFormComponent, EmailFormInteractor emailFormInteractor, EmailFormPresenter emailFormPresenter, BusinessPaymentProfileEmailFormView businessPaymentProfileEmailFormView, EmailFormBuilder.InstanceHolder emailFormBuilderHolder, EmailFormComponentImpl.Builder builder) {
        this.interactorComponent = emailFormPresenter;
        this.parentComponent = emailFormComponent;
        this.appComponent = appComponent;
        this.selfProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(businessPaymentProfileEmailFormView);
        this.interactorProvider = InstanceFactory.create(emailFormInteractor);
        // The cast fails with ClassCastException if interactorProvider is not a Factory.
        Factory interactorFactory = (Factory) this.interactorProvider;
        Provider<EmailFormBuilder.EmailFormScope> scope = this.selfProvider;
        Provider<BusinessPaymentProfileEmailFormView> view = this.viewProvider;
        // The router is not built here; the factory runs on the first routerProvider.get(), after
        // construction has finished.
        this.routerProvider = DoubleCheck.provider(new BusinessPaymentProfileEmailFormRouterFactory(scope, view, interactorFactory));
    }

    @Override
    public void inject(com.uber.rib.core.Interactor interactor) {
        // Only an EmailFormInteractor is accepted. Any other com.uber.rib.core.Interactor fails here with
        // ClassCastException.
        EmailFormInteractor emailFormInteractor = (EmailFormInteractor) interactor;
        // The presenter is set without a null check, while every value fetched from a scope below
        // is checked.
        emailFormInteractor.presenter = interactorComponent;
        LoadingController cameraController = parentComponent.getCameraController();
        Preconditions.checkNotNull(cameraController, "Cannot return null from a non-@Nullable component method");
        emailFormInteractor.loadingViewController = cameraController;
        // The listener comes from emailFormListener(), which this component calls but does not
        // itself expose as a getter.
        EmailFormInteractor.EmailFormListener listener = parentComponent.emailFormListener();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
        emailFormInteractor.listener = listener;
        RideContext rideContext = appComponent.getRideContext();
        Preconditions.checkNotNull(rideContext, "Cannot return null from a non-@Nullable component method");
        emailFormInteractor.apiController = rideContext;
        // The parent's getLocationPolicy result becomes the interactor's apiOnError.
        ThrowableCallback apiErrorHandler = parentComponent.getLocationPolicy();
        Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        emailFormInteractor.apiOnError = apiErrorHandler;
        AlertDialogFactory alertDialogFactory = parentComponent.getPlaceRepository();
        Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
        emailFormInteractor.alertManager = alertDialogFactory;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        // Forwards to the parent scope and turns a null result into a NullPointerException with
        // the given message; getStateHolder does the same.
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

    /**
     * Returns an empty Builder. Every setter must be called before build(), or build() throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the constructor's arguments; build() refuses a missing one.
     */
    public static final class Builder {
        /**
         * Each field stays null until its setter runs, and build() tests for exactly that.
         */
        private AppComponent appComponent;
        private EmailFormBuilder.EmailFormComponent component;
        private EmailFormInteractor interactor;
        private EmailFormPresenter presenter;
        private BusinessPaymentProfileEmailFormView view;
        private EmailFormBuilder.InstanceHolder builder;

        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull throws NullPointerException at once, so a null argument fails at the
            // setter rather than at build(). Calling a setter again replaces the earlier value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder component(EmailFormBuilder.EmailFormComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        public Builder interactor(EmailFormInteractor interactor) {
            this.interactor = Preconditions.checkNotNull(interactor);
            return this;
        }

        public Builder presenter(EmailFormPresenter presenter) {
            this.presenter = Preconditions.checkNotNull(presenter);
            return this;
        }

        public Builder view(BusinessPaymentProfileEmailFormView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder builder(EmailFormBuilder.InstanceHolder builder) {
            this.builder = Preconditions.checkNotNull(builder);
            return this;
        }

        /**
         * Checks run in field order and stop at the first unset field, throwing
         * IllegalStateException that names its class. For example, a Builder given everything but
         * the view fails on BusinessPaymentProfileEmailFormView.
         */
        public EmailFormComponentImpl build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(component, EmailFormBuilder.EmailFormComponent.class);
            Preconditions.checkBuilderRequirement(interactor, EmailFormInteractor.class);
            Preconditions.checkBuilderRequirement(presenter, EmailFormPresenter.class);
            Preconditions.checkBuilderRequirement(view, BusinessPaymentProfileEmailFormView.class);
            Preconditions.checkBuilderRequirement(builder, EmailFormBuilder.InstanceHolder.class);
            // Passes itself as the builder argument, which the constructor does not keep.
            return new EmailFormComponentImpl(appComponent, component, interactor, presenter, view, builder, this);
        }
    }
}
