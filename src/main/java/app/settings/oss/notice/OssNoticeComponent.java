/*
 * Wires the open-source notice screen. It wraps itself, the view and the interactor in instance
 * providers, builds the router once on demand through DoubleCheck, and forwards lookups to the
 * parent component with a non-null check. inject gives the interactor its presenter and loading
 * controller. The component itself implements OssNoticeDependency, which is the type the router
 * receives.
 */
package app.settings.oss.notice;

import app.codeform.input.LoadingController;
import app.rib.detach.ViewDetacher;
import app.rider.api.AppComponent;
import app.screen.transition.ScreenStackContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.menu.settings.oss.OssNoticeRouter;
import kr.co.talvatix.tada.rider.root.main.menu.settings.oss.OssNoticeView;
import dagger.internal.Preconditions;


public final class OssNoticeComponent implements OssNoticeBuilder.OssNoticeDependency {
    /**
     * Yields this component, so the router is handed this object as its OssNoticeDependency.
     */
    public Provider<OssNoticeBuilder.OssNoticeDependency> componentProvider;
    public Provider<OssNoticeInteractor> interactorProvider;
    /**
     * Despite its name, holds the OssNoticePresenter given to the constructor. inject copies it
     * into the interactor.
     */
    public final OssNoticePresenter parentComponent;
    public Provider<OssNoticeRouter> routerProvider;
    public Provider<OssNoticeView> viewProvider;
    public final OssNoticeBuilder.ParentComponent dependencies;

    /**
     * A null view or interactor is not caught here. It surfaces as an exception only when the
     * router is first built.
     */
    public OssNoticeComponent(AppComponent sharedDependencies, OssNoticeBuilder.ParentComponent dependencies, OssNoticeInteractor interactor, OssNoticePresenter presenter, OssNoticeView view) {
        this.parentComponent = presenter;
        this.dependencies = dependencies;
        this.componentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(view);
        // The instance providers are assigned before OssNoticeRouterProvider is built, because
        // that factory copies their references into final fields.
        Factory interactorFactory = (Factory) (this.interactorProvider = InstanceFactory.create(interactor));
        Provider<OssNoticeBuilder.OssNoticeDependency> componentSource = this.componentProvider;
        Provider<OssNoticeView> viewSource = this.viewProvider;
        this.routerProvider = DoubleCheck.provider(new OssNoticeRouterProvider(componentSource, viewSource, interactorFactory));
    }

    @Override
    public void inject(com.uber.rib.core.Interactor interactor) {
        // An argument that is not an OssNoticeInteractor fails here with ClassCastException.
        OssNoticeInteractor ossNoticeInteractor = (OssNoticeInteractor) interactor;
        ossNoticeInteractor.presenter = this.parentComponent;
        LoadingController loadingController = this.dependencies.getCameraController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        ossNoticeInteractor.loadingViewController = loadingController;
        // The activity is only checked, not stored. A null activity makes inject fail after the
        // presenter and loading controller are already set.
        Preconditions.checkNotNull(this.dependencies.getActivity(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        ViewDetacher viewDetacher = this.dependencies.getDeviceInfo();
        Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
        return viewDetacher;
    }

    @Override
    public ScreenStackContract getStateHolder() {
        ScreenStackContract screenStackContract = this.dependencies.getStateHolder();
        Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
        return screenStackContract;
    }
}
