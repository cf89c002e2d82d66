/*
 * Wires the light terms screen. The constructor stores the parent component, the app component,
 * the init params and the presenter, then builds providers for this component, the view and the
 * interactor, plus a cached QuataTixLightRouterProvider. inject fills seven fields of a
 * QuataTixLightInteractor: the presenter and init params given at construction, and five values
 * read from the parent or app component, each null-checked. injectListener hands the same init
 * params object to the presenter, so the interactor and the presenter share one instance. The
 * getters forward the parent's ViewDetacher and ScreenStackContract after a null check.
 */
package app.terms.light;

import app.codeform.input.LoadingController;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;

import kr.co.talvatix.tada.rider.root.main.updated_terms.light.QuataTixLightRouter;
import kr.co.talvatix.tada.rider.root.main.updated_terms.light.QuataTixLightView;

import com.uber.rib.core.Interactor;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class QuataTixLightComponent implements QuataTixLightBuilder.LightDependencies {
    public final QuataTixLightBuilder.LightComponent parentComponent;
    /**
     * The only source of the RideContext; every other injected value comes from parentComponent.
     */
    public final AppComponent parentDependency;
    public Provider<QuataTixLightBuilder.LightDependencies> componentProvider;
    public Provider<QuataTixLightRouter> routerProvider;
    public Provider<QuataTixLightView> viewProvider;
    public Provider<QuataTixLightInteractor> interactorProvider;
    /**
     * Shared by inject and injectListener, so both targets hold the very same object.
     */
    public final QuataTixLightBuilder.InitParams listenerHolder;
    public final QuataTixLightPresenting listener;

    @Override
    public void inject(Interactor inter) {
        QuataTixLightInteractor interactor = (QuataTixLightInteractor)inter;
        interactor.presenter = listener;
        LoadingController loadingController = this.parentComponent.getLoadingController();
        // checkNotNull throws a NullPointerException on null; fields assigned earlier in this
        // method stay set if a later check fails.
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        interactor.loadingViewController = loadingController;
        // Taken from the app-level component rather than the parent.
        RideContext apiController = parentDependency.getRideContext();
        Preconditions.checkNotNull(apiController, "Cannot return null from a non-@Nullable component method");
        interactor.apiController = apiController;
        QuataTixLightInteractor.LightInteractorListener interactorListener = this.parentComponent.getListener();
        Preconditions.checkNotNull(interactorListener, "Cannot return null from a non-@Nullable component method");
        interactor.listener = interactorListener;
        ThrowableCallback apiErrorHandler = this.parentComponent.getLocationPolicy();
        Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        interactor.apiOnError = apiErrorHandler;
        ScreenStackInteractor.ScreenStackNavigator navigator = this.parentComponent.getScreenStackNavigator();
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
        interactor.webBrowserController = navigator;
        // Assigned without a null check, unlike the values above.
        interactor.initParams = listenerHolder;
    }

    /**
     * inject does not call this, so the presenter gets its init params only when this method is
     * invoked separately.
     */
    public void injectListener(Object l) {
        // Fails with ClassCastException unless l is an QuataTixLightPresenting.
        QuataTixLightPresenting listener = (QuataTixLightPresenting)l;
        listener.initParams = listenerHolder;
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

    public QuataTixLightComponent(AppComponent appComponent, QuataTixLightBuilder.LightComponent parentComponent, QuataTixLightInteractor interactor, QuataTixLightPresenting listener, QuataTixLightView view, QuataTixLightBuilder.InitParams listenerHolder) {
        this.parentComponent = parentComponent;
        this.parentDependency = appComponent;
        this.listenerHolder = listenerHolder;
        this.listener = listener;
        this.componentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(view);
        this.interactorProvider = InstanceFactory.create(interactor);
        // DoubleCheck caches the router: the first get constructs it, and every later get returns
        // the same one.
        this.routerProvider = DoubleCheck.provider(new QuataTixLightRouterProvider(this.componentProvider, this.viewProvider, this.interactorProvider));
    }
}
