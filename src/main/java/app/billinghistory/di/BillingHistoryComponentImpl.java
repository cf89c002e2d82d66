package app.billinghistory.di;

import app.codeform.input.LoadingController;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.rider.api.RiderRepository;
import app.rider.api.ThrowableCallback;
import app.screen.transition.ScreenStackContract;

import kr.co.talvatix.tada.rider.root.main.menu.profile.billing_history.BillingHistoryRouter;
import kr.co.talvatix.tada.rider.root.main.menu.profile.billing_history.BillingHistoryView;

/**
 * Per-screen component for billing history. It holds this screen's view and interactor, injects
 * the interactor, and passes the other dependencies through from the parent component.
 */
public final class BillingHistoryComponentImpl implements BillingHistoryViewBuilder.Dependencies {
    public final AppComponent appComponent;
    public c1.a.a<BillingHistoryViewBuilder.Dependencies> componentProvider;
    public c1.a.a<BillingHistoryInteractor> interactorProvider;
    public final BillingHistoryPresenting presenterScope;
    public final BillingHistoryViewBuilder.ParentComponent parentComponent;
    public c1.a.a<BillingHistoryRouter> routerProvider;
    public c1.a.a<BillingHistoryView> viewProvider;

    public BillingHistoryComponentImpl(AppComponent appComponent, BillingHistoryViewBuilder.ParentComponent parentComponent, BillingHistoryInteractor presenter, BillingHistoryPresenting presenterScope, BillingHistoryView view, BillingHistoryViewBuilder.Instance viewDependency, Marker marker) {
        this.presenterScope = presenterScope;
        this.parentComponent = parentComponent;
        this.appComponent = appComponent;
        // Wraps this component so the router factory can hand it to the router as its
        // Dependencies.
        this.componentProvider = a1.b.c.a(this);
        this.viewProvider = a1.b.c.a(view);
        // Must be assigned before the router factory is built, because that factory captures the
        // provider it is given.
        c1.a.a<BillingHistoryInteractor> interactorFactory = a1.b.c.a(presenter);
        this.interactorProvider = interactorFactory;
        // Captures the three providers assigned above. Moving this line earlier would pass null
        // fields.
        this.routerProvider = a1.b.a.b(new BillingHistoryRouterFactory(this.componentProvider, this.viewProvider, interactorFactory));
    }

    @Override
    public void J(z0.k.a.a.g target) {
        // target must be a BillingHistoryInteractor; any other type fails here with
        // ClassCastException.
        BillingHistoryInteractor billingHistoryInteractor = (BillingHistoryInteractor) target;
        billingHistoryInteractor.presenterScope = this.presenterScope;
        // Each value from the parent or app component goes through the same non-null check before
        // it is stored on the interactor.
        LoadingController cameraController = this.parentComponent.getCameraController();
        z0.c.a.t.j.J(cameraController, "Cannot return null from a non-@Nullable component method");
        billingHistoryInteractor.loadingViewController = cameraController;
        RiderRepository riderRepository = this.appComponent.getRiderRepository();
        z0.c.a.t.j.J(riderRepository, "Cannot return null from a non-@Nullable component method");
        billingHistoryInteractor.apiController = riderRepository;
        ThrowableCallback locationPolicy = this.parentComponent.getLocationPolicy();
        z0.c.a.t.j.J(locationPolicy, "Cannot return null from a non-@Nullable component method");
        billingHistoryInteractor.apiErrorHandler = locationPolicy;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        // Forwarded from the parent component with the same check. The result is not stored, so
        // each call asks the parent again.
        ViewDetacher deviceInfo = this.parentComponent.getDeviceInfo();
        z0.c.a.t.j.J(deviceInfo, "Cannot return null from a non-@Nullable component method");
        return deviceInfo;
    }

    @Override
    public ScreenStackContract getStateHolder() {
        ScreenStackContract stateHolder = this.parentComponent.getStateHolder();
        z0.c.a.t.j.J(stateHolder, "Cannot return null from a non-@Nullable component method");
        return stateHolder;
    }
}
