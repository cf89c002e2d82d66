package app.terms.light;

import app.codeform.input.LoadingController;
import app.rib.detach.ViewDetacher;
import app.rider.api.ApiErrorHandler;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;

import kr.co.talvatix.tada.rider.root.main.updated_terms.light.QuataTixLightRouter;
import kr.co.talvatix.tada.rider.root.main.updated_terms.light.QuataTixLightView;

import z0.c.a.t.j;
import z0.k.a.a.g;

/**
 * Dependencies for the light terms screen. Unlike the cover component it also keeps the
 * AppComponent, since the interactor's apiController comes from there.
 */
public final class QuataTixLightComponent implements QuataTixLightBuilder.LightDependencies {
    public final QuataTixLightBuilder.LightComponent parentComponent;
    public final AppComponent parentDependency;
    public c1.a.a<QuataTixLightBuilder.LightDependencies> componentProvider;
    public c1.a.a<QuataTixLightRouter> routerProvider;
    public c1.a.a<QuataTixLightView> viewProvider;
    public c1.a.a<QuataTixLightInteractor> interactorProvider;
    public final QuataTixLightBuilder.InitParams listenerHolder;
    public final QuataTixLightPresenting listener;

    @Override
    public void J(g inter) {
        QuataTixLightInteractor interactor = (QuataTixLightInteractor)inter;
        interactor.presenting = listener;
        LoadingController loadingController = this.parentComponent.getLoadingController();
        j.J(loadingController, "Cannot return null from a non-@Nullable component method");
        interactor.loadingViewController = loadingController;
        // Taken from the app-level component, not from parentComponent like the other values.
        RideContext apiController = parentDependency.getRideContext();
        j.J(apiController, "Cannot return null from a non-@Nullable component method");
        interactor.apiController = apiController;
        QuataTixLightInteractor.LightInteractorListener interactorListener = this.parentComponent.getListener();
        j.J(interactorListener, "Cannot return null from a non-@Nullable component method");
        interactor.listener = interactorListener;
        ApiErrorHandler apiErrorHandler = this.parentComponent.getApiErrorHandler();
        j.J(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        interactor.apiOnError = apiErrorHandler;
        // The screen stack navigator is what fills the interactor's webBrowserController field.
        ScreenStackInteractor.ScreenStackNavigator navigator = this.parentComponent.getScreenStackNavigator();
        j.J(navigator, "Cannot return null from a non-@Nullable component method");
        interactor.webBrowserController = navigator;
        // The same listenerHolder instance that injectListener gives the presenting object, so the
        // interactor and the presenting side share one InitParams.
        interactor.initParams = listenerHolder;
    }

    public void injectListener(Object l) {
        // Fails with ClassCastException unless l is an QuataTixLightPresenting.
        QuataTixLightPresenting listener = (QuataTixLightPresenting)l;
        listener.initParams = listenerHolder;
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

    public QuataTixLightComponent(AppComponent appComponent, QuataTixLightBuilder.LightComponent parentComponent, QuataTixLightInteractor interactor, QuataTixLightPresenting listener, QuataTixLightView view, QuataTixLightBuilder.InitParams listenerHolder, LightModule lightModule) {
        this.parentComponent = parentComponent;
        this.parentDependency = appComponent;
        this.listenerHolder = listenerHolder;
        this.listener = listener;
        this.componentProvider = a1.b.c.a(this);
        this.viewProvider = a1.b.c.a(view);
        this.interactorProvider = a1.b.c.a(interactor);
        // Must come after the three provider assignments, because the router provider copies them
        // when it is constructed.
        this.routerProvider = a1.b.a.b(new QuataTixLightRouterProvider(this.componentProvider, this.viewProvider, this.interactorProvider));
    }
}
