/*
 * Wires the inactive-user screen. The constructor wraps this component, the view and the
 * interactor in providers and builds a memoized router provider from them. inject and
 * injectListener then push the presenter, the init params and services from the app-wide and
 * parent components into the fields of an interactor or presenter that already exists. Every
 * service taken from a parent passes a null check first, so a missing binding throws a
 * NullPointerException at injection time rather than later in use. getDeviceInfo and
 * getStateHolder hand parent services on to child scopes under the same check.
 */
package app.inactiveuser;

import app.codeform.input.LoadingController;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.rider.api.RideContext;
import app.screen.transition.ScreenStackContract;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.logged_out.inactive_user.InactiveUserRouter;
import kr.co.talvatix.tada.rider.root.logged_out.inactive_user.InactiveUserView;
import dagger.internal.Preconditions;


public final class InactiveUserComponent implements InactiveUserBuilder.Builder {
    public final AppComponent appComponent;
    public final InactiveUserPresenter presenter;
    public final InactiveUserBuilder.InitParams listener;
    public final InactiveUserBuilder.ParentComponent parent;
    public Provider<InactiveUserBuilder.Builder> componentProvider;
    public Provider<InactiveUserInteractor> interactorProvider;
    public Provider<InactiveUserRouter> routerProvider;
    public Provider<InactiveUserView> viewProvider;

    public InactiveUserComponent(AppComponent appComponent, InactiveUserBuilder.ParentComponent parentComponent, InactiveUserInteractor interactor, InactiveUserPresenter presenter, InactiveUserView view, InactiveUserBuilder.InitParams listener) {
        this.presenter = presenter;
        this.parent = parentComponent;
        this.appComponent = appComponent;
        this.listener = listener;
        // The three instance providers must be assigned before the router provider is built,
        // because the router factory captures these provider references. InstanceFactory.create
        // also rejects a null instance, so a null view or interactor fails here.
        this.componentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(view);
        this.interactorProvider = InstanceFactory.create(interactor);
        // DoubleCheck memoizes, so the router is built on the first get() and every later get()
        // returns that same router: one component, one router.
        this.routerProvider = DoubleCheck.provider(new InactiveUserRouterFactory(this.componentProvider, this.viewProvider, this.interactorProvider));
    }

    @Override
    public void inject(com.uber.rib.core.Interactor presenter) {
        // The cast throws ClassCastException for any other Interactor subtype. Fields are set
        // directly, so the order of the steps below only decides which missing binding is reported
        // first.
        InactiveUserInteractor injectMembersInstance = (InactiveUserInteractor) presenter;
        injectMembersInstance.presenter = this.presenter;
        LoadingController loadingController = this.parent.loadingController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        injectMembersInstance.loadingViewController = loadingController;
        PreferencesStore prefs = this.appComponent.preferencesStore();
        Preconditions.checkNotNull(prefs, "Cannot return null from a non-@Nullable component method");
        injectMembersInstance.prefs = prefs;
        RideContext apiController = this.appComponent.rideContext();
        Preconditions.checkNotNull(apiController, "Cannot return null from a non-@Nullable component method");
        injectMembersInstance.apiController = apiController;
        // Only checked for null, the results are not injected.
        Preconditions.checkNotNull(this.appComponent.riderCrypto(), "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull(this.appComponent.rideAnalytics(), "Cannot return null from a non-@Nullable component method");
        // This is the same InitParams reference that injectListener gives the presenter, so the
        // interactor and the presenter share one instance.
        injectMembersInstance.initParams = this.listener;
        ThrowableCallback apiOnError = this.parent.getLocationPolicy();
        Preconditions.checkNotNull(apiOnError, "Cannot return null from a non-@Nullable component method");
        injectMembersInstance.apiOnError = apiOnError;
    }

    /**
     * The argument must be an InactiveUserPresenter or the cast throws. No null check is needed
     * because the value comes from the constructor.
     */
    public void injectListener(Object presenter) {
        ((InactiveUserPresenter) presenter).initParams = this.listener;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        // Passes the parent's view detacher on to child scopes and fails fast when the parent
        // returns null.
        ViewDetacher viewDetacher = this.parent.viewDetacher();
        Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
        return viewDetacher;
    }

    @Override
    public ScreenStackContract getStateHolder() {
        ScreenStackContract screenStackContract = this.parent.screenStackContract();
        Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
        return screenStackContract;
    }
}
