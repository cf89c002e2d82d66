/*
 * Wires the company selector screen. The constructor wraps the given view, interactor and this
 * component in providers and builds one cached router from them. inject fills the interactor's
 * fields from the presenter, the InitParams and the parent's loading controller and listener. The
 * presenter gets the same InitParams through inject(CompanySelectorPresenter). The view detacher
 * and screen stack getters pass straight through to the parent and check its result for null on
 * every call.
 */
package app.payment.companyselector;

import app.codeform.input.LoadingController;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.screen.transition.ScreenStackContract;

import kr.co.talvatix.tada.rider.root.main.payment.profile.create.company_selector.BusinessPaymentProfileCompanySelectorRouter;
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.company_selector.BusinessPaymentProfileCompanySelectorView;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class BusinessPaymentProfileCompanySelectorComponent implements CompanySelectorBuilder.CompanySelectorScope {
    /**
     * Wraps this component itself, so the router factory can hand the scope to the router it
     * builds.
     */
    public Provider<CompanySelectorBuilder.CompanySelectorScope> componentProvider;
    public final CompanySelectorBuilder.InitParams dependencies;
    public final CompanySelectorPresenter presenter;
    public final CompanySelectorBuilder.ParentDependency parentComponent;
    public Provider<BusinessPaymentProfileCompanySelectorView> viewProvider;
    public Provider<CompanySelectorInteractor> interactorProvider;
    public Provider<BusinessPaymentProfileCompanySelectorRouter> routerProvider;

    public BusinessPaymentProfileCompanySelectorComponent(AppComponent appComponent, CompanySelectorBuilder.ParentDependency parent, CompanySelectorInteractor companySelectorInteractor, CompanySelectorPresenter companySelectorPresenter, BusinessPaymentProfileCompanySelectorView businessPaymentProfileCompanySelectorView, CompanySelectorBuilder.InitParams initParams, BusinessPaymentProfileCompanySelectorComponentBuilder businessPaymentProfileCompanySelectorComponentBuilder) {
        this.presenter = companySelectorPresenter;
        this.parentComponent = parent;
        this.dependencies = initParams;
        // The three wrapping providers must be set before the router factory below is built,
        // because that factory copies the provider references when it is constructed and would not
        // see a later assignment.
        this.componentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(businessPaymentProfileCompanySelectorView);
        this.interactorProvider = InstanceFactory.create(companySelectorInteractor);
        // DoubleCheck keeps the first router it gets, so every routerProvider.get() on this
        // component returns that same router.
        this.routerProvider = DoubleCheck.provider(new BusinessPaymentProfileCompanySelectorRouterProvider(this.componentProvider, this.viewProvider, this.interactorProvider));
    }

    @Override
    public void inject(com.uber.rib.core.Interactor interactor) {
        // The cast throws ClassCastException for any other com.uber.rib.core.Interactor type.
        CompanySelectorInteractor companySelectorInteractor = (CompanySelectorInteractor) interactor;
        companySelectorInteractor.presenter = this.presenter;
        // Each parent value is checked just before its field is set, so a null from the parent
        // throws partway through. With a null listener, for example, presenter,
        // loadingViewController and initParams are already assigned but listener is not.
        LoadingController loadingController = this.parentComponent.getLoadingController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        companySelectorInteractor.loadingViewController = loadingController;
        companySelectorInteractor.initParams = this.dependencies;
        CompanySelectorInteractor.Listener listener = this.parentComponent.getCompanySelectListener();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
        companySelectorInteractor.listener = listener;
    }

    /**
     * Casts without a check, so any object other than a CompanySelectorPresenter throws
     * ClassCastException; only initParams is written.
     */
    public void injectDependencies(Object obj) {
        ((CompanySelectorPresenter) obj).initParams = this.dependencies;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        // Returns the parent's ViewDetacher, fetched again on each call.
        ViewDetacher viewDetacher = this.parentComponent.getViewDetacher();
        Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
        return viewDetacher;
    }

    @Override
    public ScreenStackContract getStateHolder() {
        // Returns the parent's ScreenStackContract, fetched again on each call.
        ScreenStackContract screenStackContract = this.parentComponent.getScreenStackContract();
        Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
        return screenStackContract;
    }

    /**
     * Each call returns a new, separate builder.
     */
    public static BusinessPaymentProfileCompanySelectorComponentBuilder builder() {
        return new BusinessPaymentProfileCompanySelectorComponentBuilder();
    }

    /** The presenter's part of injection: it gets the same InitParams as the interactor. */
    public void inject(CompanySelectorPresenter presenter) {
        injectDependencies(presenter);
    }
}
