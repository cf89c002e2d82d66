/*
 * Wires the billing history screen together. The constructor wraps the given view, interactor and
 * the component itself in providers, and from them builds a router that is created lazily and then
 * cached. inject() fills the interactor's fields from the parent and app components.
 * getDeviceInfo() and getStateHolder() pass parent objects through unchanged. Every lookup in
 * inject() and both getters goes through Preconditions.checkNotNull, so a null from the parent or
 * app component fails with a NullPointerException at that call rather than later inside the
 * screen.
 */
package app.billinghistory.di;

import app.codeform.input.LoadingController;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.rider.api.ThrowableCallback;
import app.screen.transition.ScreenStackContract;

import kr.co.talvatix.tada.rider.root.main.menu.profile.billing_history.BillingHistoryRouter;
import kr.co.talvatix.tada.rider.root.main.menu.profile.billing_history.BillingHistoryView;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class BillingHistoryComponentImpl implements BillingHistoryViewBuilder.Dependencies {
    public final AppComponent appComponent;
    /**
     * Provider that returns this same component; the router factory receives it as the router's
     * source of dependencies.
     */
    public Provider<BillingHistoryViewBuilder.Dependencies> componentProvider;
    public Provider<BillingHistoryInteractor> interactorProvider;
    public final BillingHistoryPresenting presenterScope;
    public final BillingHistoryViewBuilder.ParentComponent parentComponent;
    public Provider<BillingHistoryRouter> routerProvider;
    public Provider<BillingHistoryView> viewProvider;

    public BillingHistoryComponentImpl(AppComponent appComponent, BillingHistoryViewBuilder.ParentComponent parentComponent, BillingHistoryInteractor presenter, BillingHistoryPresenting presenterScope, BillingHistoryView view, BillingHistoryViewBuilder.InitParams viewDependency) {
        this.presenterScope = presenterScope;
        this.parentComponent = parentComponent;
        this.appComponent = appComponent;
        // This must be assigned before the router factory is built, because the factory captures
        // this provider. No router exists until routerProvider.get() is first called.
        this.componentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(view);
        Provider<BillingHistoryInteractor> interactorFactory = InstanceFactory.create(presenter);
        this.interactorProvider = interactorFactory;
        // DoubleCheck caches the router. The first get() runs BillingHistoryRouterFactory.get(),
        // and later calls return that same router.
        this.routerProvider = DoubleCheck.provider(new BillingHistoryRouterFactory(this.componentProvider, this.viewProvider, interactorFactory));
    }

    @Override
    public void inject(com.uber.rib.core.Interactor target) {
        // Any target that is not a BillingHistoryInteractor makes this cast throw
        // ClassCastException.
        BillingHistoryInteractor billingHistoryInteractor = (BillingHistoryInteractor) target;
        billingHistoryInteractor.presenter = this.presenterScope;
        LoadingController cameraController = this.parentComponent.getCameraController();
        // Each dependency is checked before it is assigned, so the interactor never receives a
        // null in these fields.
        Preconditions.checkNotNull(cameraController, "Cannot return null from a non-@Nullable component method");
        billingHistoryInteractor.loadingViewController = cameraController;
        RideContext riderRepository = this.appComponent.getRiderRepository();
        Preconditions.checkNotNull(riderRepository, "Cannot return null from a non-@Nullable component method");
        billingHistoryInteractor.apiController = riderRepository;
        ThrowableCallback locationPolicy = this.parentComponent.getLocationPolicy();
        Preconditions.checkNotNull(locationPolicy, "Cannot return null from a non-@Nullable component method");
        billingHistoryInteractor.apiOnError = locationPolicy;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        // Forwarded unchanged, so child screens reach the parent's own instance through this
        // component.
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
}
