package app.terms.cover;

import app.codeform.input.LoadingController;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.screen.transition.ScreenStackContract;

import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.cover.QuataTixCoverRouter;
import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.cover.QuataTixCoverView;

import z0.c.a.t.j;
import z0.k.a.a.g;

/**
 * Dependencies for the cover screen. The router built here gets this component as its dependencies
 * object, so the router reaches parent values through the methods below.
 */
public final class QuataTixCoverComponent implements QuataTixCoverBuilder.CoverDependencies {
    public c1.a.a<QuataTixCoverBuilder.CoverDependencies> componentProvider;
    public final QuataTixCoverBuilder.CoverComponent parentComponent;
    public c1.a.a<QuataTixCoverRouter> routerProvider;
    public c1.a.a<QuataTixCoverView> viewProvider;
    public c1.a.a<QuataTixCoverInteractor> interactorProvider;
    public final QuataTixCoverPresenting listener;

    @Override
    public void J(g inter) {
        QuataTixCoverInteractor interactor = (QuataTixCoverInteractor)inter;
        interactor.presenting = listener;
        LoadingController loadingController = this.parentComponent.getLoadingController();
        j.J(loadingController, "Cannot return null from a non-@Nullable component method");
        interactor.loadingViewController = loadingController;
        QuataTixCoverInteractor.CoverInteractorListener interactorListener = this.parentComponent.getListener();
        j.J(interactorListener, "Cannot return null from a non-@Nullable component method");
        interactor.listener = interactorListener;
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

    public QuataTixCoverComponent(AppComponent parentDependency, QuataTixCoverBuilder.CoverComponent parentComponent, QuataTixCoverInteractor interactor, QuataTixCoverPresenting listener, QuataTixCoverView view, QuataTixCoverBuilder.EmptyParams emptyParams, CoverModule coverModule) {
        this.parentComponent = parentComponent;
        this.listener = listener;
        // parentComponent and listener are already set before this reference is handed out here.
        this.componentProvider = a1.b.c.a(this);
        this.viewProvider = a1.b.c.a(view);
        this.interactorProvider = a1.b.c.a(interactor);
        // Must stay last: the router provider copies the three provider fields in its constructor,
        // so a field assigned after this line would reach it as null.
        this.routerProvider = a1.b.a.b(new QuataTixCoverRouterProvider(this.componentProvider, this.viewProvider, this.interactorProvider));
    }
}
