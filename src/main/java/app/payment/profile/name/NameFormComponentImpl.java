/*
 * Sets up the dependency scope for the business payment profile name form. The constructor wraps
 * itself, the view and the interactor in providers and hands them to a router factory that
 * DoubleCheck makes single-instance. inject(...) gives a NameFormInteractor its presenter and init
 * parameters from the constructor, plus a loading controller and listener from parentComponent.
 * Both getters forward to parentComponent and reject a null result. Builder requires all six
 * constructor arguments before build() succeeds.
 */
package app.payment.profile.name;

import app.codeform.input.LoadingController;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.screen.transition.ScreenStackContract;

import kr.co.talvatix.tada.rider.root.main.payment.profile.create.name.BusinessPaymentProfileNameFormRouter;
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.name.BusinessPaymentProfileNameFormView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;


public final class NameFormComponentImpl implements NameFormBuilder.NameFormScope {
    /**
     * Holds the presenter despite its name; inject copies it into the interactor's presenter
     * field.
     */
    public final NameFormPresenter interactorComponent;
    /**
     * Parent scope supplying both getters, the loading controller and the listener.
     */
    public final NameFormBuilder.NameFormComponent parentComponent;
    /**
     * Init parameters, stored unchecked here and assigned to the interactor's initParams in
     * inject.
     */
    public final NameFormBuilder.InitParams formHolder;
    public Provider<NameFormInteractor> interactorProvider;

    /**
     * Set once in the constructor. The router is built on the first get() and the same instance is
     * returned afterwards.
     */
    public Provider<BusinessPaymentProfileNameFormRouter> routerProvider;

    public Provider<NameFormBuilder.NameFormScope> selfProvider;

    public Provider<BusinessPaymentProfileNameFormView> viewProvider;

    /**
     * The builder argument is not stored. The providers must be assigned before the router
     * factory, which keeps them for later reads.
     */
    public NameFormComponentImpl(AppComponent appComponent, NameFormBuilder.NameFormComponent nameFormComponent, NameFormInteractor nameFormInteractor, NameFormPresenter nameFormPresenter, BusinessPaymentProfileNameFormView businessPaymentProfileNameFormView, NameFormBuilder.InitParams initParams, NameFormComponentImpl.Builder builder) {
        this.interactorComponent = nameFormPresenter;
        this.parentComponent = nameFormComponent;
        this.formHolder = initParams;
        this.selfProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(businessPaymentProfileNameFormView);
        this.interactorProvider = InstanceFactory.create(nameFormInteractor);

        // The cast fails with ClassCastException if interactorProvider is not a Factory.
        Factory interactorFactory = (Factory) this.interactorProvider;
        Provider<NameFormBuilder.NameFormScope> scope = this.selfProvider;
        Provider<BusinessPaymentProfileNameFormView> view = this.viewProvider;
        // Nothing is built yet; the factory runs on the first routerProvider.get(), after the
        // constructor returns.
        this.routerProvider = DoubleCheck.provider(new BusinessPaymentProfileNameFormRouterFactory(scope, view, interactorFactory));
    }

    @Override
    public void inject(com.uber.rib.core.Interactor interactor) {
        // Only a NameFormInteractor is accepted. Any other com.uber.rib.core.Interactor fails with
        // ClassCastException.
        NameFormInteractor nameFormInteractor = (NameFormInteractor) interactor;
        // The presenter and initParams are assigned unchecked, while the two values fetched from
        // parentComponent are null-checked.
        nameFormInteractor.presenter = interactorComponent;
        LoadingController cameraController = parentComponent.getCameraController();
        Preconditions.checkNotNull(cameraController, "Cannot return null from a non-@Nullable component method");
        nameFormInteractor.loadingViewController = cameraController;
        nameFormInteractor.initParams = formHolder;
        // The listener comes from the parent's listener() method, which this component does not
        // expose as a getter of its own.
        NameFormInteractor.NameFormListener listener = parentComponent.listener();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
        nameFormInteractor.listener = listener;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        // Forwards to the parent scope and throws NullPointerException with the given message if
        // it returns null; getStateHolder works the same way.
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
     * Returns an empty Builder. All six setters must be called before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the constructor's arguments; build() refuses a missing one.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private NameFormBuilder.NameFormComponent component;
        private NameFormInteractor interactor;
        private NameFormPresenter presenter;
        private BusinessPaymentProfileNameFormView view;
        /**
         * Unset fields stay null, which is what build() tests for.
         */
        private NameFormBuilder.InitParams initParams;

        public Builder appComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException right here, not at build(). A repeated
            // call overwrites the earlier value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder component(NameFormBuilder.NameFormComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        public Builder interactor(NameFormInteractor interactor) {
            this.interactor = Preconditions.checkNotNull(interactor);
            return this;
        }

        public Builder presenter(NameFormPresenter presenter) {
            this.presenter = Preconditions.checkNotNull(presenter);
            return this;
        }

        public Builder view(BusinessPaymentProfileNameFormView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder initParams(NameFormBuilder.InitParams initParams) {
            this.initParams = Preconditions.checkNotNull(initParams);
            return this;
        }

        /**
         * Checks follow field order and throw IllegalStateException naming the first unset class.
         * For example, omitting only initParams fails on NameFormBuilder.InitParams.
         */
        public NameFormComponentImpl build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(component, NameFormBuilder.NameFormComponent.class);
            Preconditions.checkBuilderRequirement(interactor, NameFormInteractor.class);
            Preconditions.checkBuilderRequirement(presenter, NameFormPresenter.class);
            Preconditions.checkBuilderRequirement(view, BusinessPaymentProfileNameFormView.class);
            Preconditions.checkBuilderRequirement(initParams, NameFormBuilder.InitParams.class);
            // Passes itself as the builder argument, which the constructor does not keep.
            return new NameFormComponentImpl(appComponent, component, interactor, presenter, view, initParams, this);
        }
    }
}
