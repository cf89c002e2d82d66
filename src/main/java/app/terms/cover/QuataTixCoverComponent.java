/*
 * Sets up the dependency graph for the cover screen. The constructor wraps the given view,
 * interactor and this component in fixed-instance providers and passes them to a
 * QuataTixCoverRouterProvider, whose router is cached. inject then fills a QuataTixCoverInteractor
 * with the presenter given at construction, plus a loading controller and a listener read from the
 * parent component. The two getters pass parent objects through to whoever holds this component as
 * its CoverDependencies. Every value read from the parent is null-checked before it is stored or
 * returned.
 */
package app.terms.cover;

import app.codeform.input.LoadingController;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.screen.transition.ScreenStackContract;

import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.cover.QuataTixCoverRouter;
import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.cover.QuataTixCoverView;

import com.uber.rib.core.Interactor;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class QuataTixCoverComponent implements QuataTixCoverBuilder.CoverDependencies {
    /**
     * Wraps this component itself, so the router receives it as its CoverDependencies; the
     * component and its router provider therefore refer to each other.
     */
    public Provider<QuataTixCoverBuilder.CoverDependencies> componentProvider;
    public final QuataTixCoverBuilder.CoverComponent parentComponent;
    public Provider<QuataTixCoverRouter> routerProvider;
    public Provider<QuataTixCoverView> viewProvider;
    public Provider<QuataTixCoverInteractor> interactorProvider;
    public final QuataTixCoverPresenting listener;

    @Override
    public void inject(Interactor inter) {
        // Throws ClassCastException if any other Interactor subtype is passed.
        QuataTixCoverInteractor interactor = (QuataTixCoverInteractor)inter;
        interactor.presenter = listener;
        LoadingController loadingController = this.parentComponent.getCameraController();
        // checkNotNull throws a NullPointerException with this message on null; any field assigned
        // before a failing check stays set on the interactor.
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        interactor.loadingViewController = loadingController;
        QuataTixCoverInteractor.CoverInteractorListener interactorListener = this.parentComponent.getListener();
        Preconditions.checkNotNull(interactorListener, "Cannot return null from a non-@Nullable component method");
        interactor.listener = interactorListener;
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

    public QuataTixCoverComponent(AppComponent parentDependency, QuataTixCoverBuilder.CoverComponent parentComponent, QuataTixCoverInteractor interactor, QuataTixCoverPresenting listener, QuataTixCoverView view, QuataTixCoverBuilder.EmptyParams emptyParams) {
        this.parentComponent = parentComponent;
        this.listener = listener;
        this.componentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(view);
        this.interactorProvider = InstanceFactory.create(interactor);
        // DoubleCheck makes the router lazy and single: the first get builds it, and later calls
        // return that same router.
        this.routerProvider = DoubleCheck.provider(new QuataTixCoverRouterProvider(this.componentProvider, this.viewProvider, this.interactorProvider));
    }
}
