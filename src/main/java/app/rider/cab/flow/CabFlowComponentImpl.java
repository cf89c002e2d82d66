/*
 * Supplies the cab flow's interactor with its collaborators and answers the child builders'
 * requests for shared objects. The constructor turns the builder's interactor and parent view
 * group into fixed providers. It then wraps the router and the two child listeners in memoizing
 * providers built on them, so none of these is created until it is first asked for. inject() fills
 * the interactor from the parent component and from the app component, which serves only the
 * preferences, the server-call wrapper and the web link factory.
 */
package app.rider.cab.flow;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.di.BoolCombiner;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.map.overlay.MapPointerListener;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.ride.cancel.RideInteractor;
import app.ride.request.RequestInteractor;
import app.rider.api.AppComponent;
import app.rider.api.ThrowableCallback;
import app.rider.main.MainInteractor;
import app.rider.main.MainViewBuilder;
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;

import com.uber.rib.core.EmptyPresenter;
import com.uber.rib.core.Interactor;
import com.uber.rib.core.lifecycle.ActivityCallbackEvent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.cab.CabRouter;

/**
 * Wires the cab flow (it stands in for CabComponentImpl, which was written against another dependency graph): the
 * interactor and parent view group are the ones the builder passes; the router and the two listeners handed to the
 * request and ride children are made once per component, each listener an inner instance of this flow's interactor.
 * The interactor's own listener is the parent's. Every other getter forwards to the parent and rejects a null result.
 */
public final class CabFlowComponentImpl implements CabFlowRouter.CabFlowModule {
    /**
     * Read only inside inject(); the getters below use the parent component alone.
     */
    public final AppComponent appComponent;
    public final CabFlowRouter.CabFlowComponent dependency;
    /**
     * Handed unchanged to every interactor this component injects.
     */
    public final ViewGroupHolder initParams;
    /**
     * Each provider is assigned once in the constructor. The ones wrapped in DoubleCheck build
     * their value on the first get() and return that same value afterwards, also across threads.
     */
    public Provider<EmptyPresenter> presenterProvider;
    public Provider<CabFlowRouter.CabFlowModule> componentProvider;
    public Provider<RideRequestPresenter> interactorProvider;
    public Provider<ViewGroup> parentViewGroupProvider;
    public Provider<CabRouter> cabRouterProvider;
    public Provider<RideInteractor.RideListener> rideListenerProvider;
    public Provider<RequestInteractor.RequestListener> requestListenerProvider;

    @SuppressWarnings("unchecked")
    public CabFlowComponentImpl(AppComponent appComponent, CabFlowRouter.CabFlowComponent dependency,
            RideRequestPresenter interactor, ViewGroup parentViewGroup, ViewGroupHolder initParams) {
        this.appComponent = appComponent;
        this.dependency = dependency;
        this.initParams = initParams;
        // DoubleCheck keeps the first value the shared provider yields, so every inject() through
        // this component gets one EmptyPresenter.
        presenterProvider = DoubleCheck.provider(DefaultProvider.SingletonHolder.INSTANCE);
        // The component, interactor and view group providers must be assigned before the factories capture them.
        componentProvider = InstanceFactory.create(this);
        // InstanceFactory.create throws NullPointerException on null, so the builder must pass a
        // non-null interactor and view group.
        interactorProvider = InstanceFactory.create(interactor);
        parentViewGroupProvider = InstanceFactory.create(parentViewGroup);
        // The router gets this component, the interactor and the parent view group; because it is
        // memoized, it is created once, on the first request.
        cabRouterProvider = DoubleCheck.provider(new CabRouterProvider(componentProvider, interactorProvider, parentViewGroupProvider));
        // Both listeners take only the interactor provider. The ride listener reaches the ride
        // child through cancelFlow(), and the request listener reaches the request child through
        // getRequestDependencies().
        rideListenerProvider = DoubleCheck.provider(new CabActionProvider(interactorProvider));
        requestListenerProvider = DoubleCheck.provider(new CabStateProvider(interactorProvider));
    }

    /** Fills the cab flow interactor; another interactor type fails the cast. */
    @Override
    public void inject(Interactor<?, ?> interactor) {
        // The cast is the only type check. The setters then run in order, so a null from the
        // parent component throws after the earlier setters have already been applied, leaving the
        // interactor partly filled.
        RideRequestPresenter target = (RideRequestPresenter) interactor;
        target.presenter = presenterProvider.get();
        // The loading controller comes from the parent's getCameraController, the same source that
        // getCameraController() below forwards.
        target.setLoadingViewController(Preconditions.checkNotNull(dependency.getCameraController(),
                "Cannot return null from a non-@Nullable component method"));
        target.setInitParams(initParams);
        target.setListener(Preconditions.checkNotNull(dependency.getDestination(),
                "Cannot return null from a non-@Nullable component method"));
        target.setContext(Preconditions.checkNotNull(dependency.getContext(),
                "Cannot return null from a non-@Nullable component method"));
        // The activity lifecycle provider is the LifecycleEventSource the parent names
        // getImageLoader, and the alert manager set next is its AlertDialogFactory named
        // getPlaceRepository.
        target.setActivityLifecycleProvider(Preconditions.checkNotNull(dependency.getImageLoader(),
                "Cannot return null from a non-@Nullable component method"));
        target.setAlertManager(Preconditions.checkNotNull(dependency.getPlaceRepository(),
                "Cannot return null from a non-@Nullable component method"));
        // The preferences and the server-call wrapper come from the app component rather than from
        // the parent component.
        target.setPrefs(Preconditions.checkNotNull(appComponent.riderState(),
                "Cannot return null from a non-@Nullable component method"));
        target.setApiController(Preconditions.checkNotNull(appComponent.riderRepository(),
                "Cannot return null from a non-@Nullable component method"));
        // The error callback is the parent's ThrowableCallback, named getLocationPolicy there, the
        // same parent method that getLocationPolicy() below forwards.
        target.setApiOnError(Preconditions.checkNotNull(dependency.getLocationPolicy(),
                "Cannot return null from a non-@Nullable component method"));
        // urls is a plain field rather than a setter; it receives the web link factory that builds
        // the support and trip pages.
        target.urls = Preconditions.checkNotNull(appComponent.webLinkFactory(),
                "Cannot return null from a non-@Nullable component method");
        // The web browser controller is the parent's ScreenStackNavigator named getMarkerStyle,
        // which pushes browser screens for web requests and pages.
        target.setWebBrowserController(Preconditions.checkNotNull(dependency.getMarkerStyle(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /** The request child reports to the interactor's CancelCallbacks. */
    @Override
    public RequestInteractor.RequestListener getRequestDependencies() {
        // Memoized, so each call hands the request child the same listener object.
        return requestListenerProvider.get();
    }

    /** The ride child reports to the interactor's RideCallbacks. */
    @Override
    public RideInteractor.RideListener cancelFlow() {
        // Also memoized: repeated calls return one ride listener, created on the first call.
        return rideListenerProvider.get();
    }

    @Override
    public BoolCombiner apiClient() {
        // The GPS availability combiner (left side location settings, right side permission) comes
        // from the parent's getPresenterDependency.
        return Preconditions.checkNotNull(dependency.getPresenterDependency(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MainViewBuilder.AddressedLocationStream rideStore() {
        // The parent's getFlowDependency, passed through under the name rideStore.
        return Preconditions.checkNotNull(dependency.getFlowDependency(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MapPointerListener resourceProvider() {
        // The map pointer listener comes from the parent's getLocationRouter.
        return Preconditions.checkNotNull(dependency.getLocationRouter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MainInteractor.DrawerController analytics() {
        // The drawer controller comes from the parent's getLocationEditor.
        return Preconditions.checkNotNull(dependency.getLocationEditor(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Activity getActivity() {
        return Preconditions.checkNotNull(dependency.getActivity(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Context getContext() {
        return Preconditions.checkNotNull(dependency.getContext(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SettingsResolver getTrackingRegistry() {
        return Preconditions.checkNotNull(dependency.getTrackingRegistry(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ActivityResultHelper getSettings() {
        return Preconditions.checkNotNull(dependency.getSettings(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ActivityRef getSessionManager() {
        return Preconditions.checkNotNull(dependency.getSessionManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Callback getPreferences() {
        return Preconditions.checkNotNull(dependency.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public KeyboardHeightProvider getNotificationRouter() {
        return Preconditions.checkNotNull(dependency.getNotificationRouter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LifecycleEventSource getImageLoader() {
        // The same parent method that inject() uses for the interactor's activity lifecycle
        // provider.
        return Preconditions.checkNotNull(dependency.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        return Preconditions.checkNotNull(dependency.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PermissionRequester getNavigator() {
        return Preconditions.checkNotNull(dependency.getNavigator(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Observable<ActivityCallbackEvent> getEventStream() {
        return Preconditions.checkNotNull(dependency.getEventStream(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AlertDialogFactory getPlaceRepository() {
        // The same parent source that inject() sets as the interactor's alert manager.
        return Preconditions.checkNotNull(dependency.getPlaceRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MapLifecycleBinder getRouteSource() {
        return Preconditions.checkNotNull(dependency.getRouteSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ThrowableCallback getLocationPolicy() {
        return Preconditions.checkNotNull(dependency.getLocationPolicy(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenStackNavigator getMarkerStyle() {
        return Preconditions.checkNotNull(dependency.getMarkerStyle(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LoadingController getCameraController() {
        return Preconditions.checkNotNull(dependency.getCameraController(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenStackContract getStateHolder() {
        // Forwards the parent's ScreenStackContract under the same method name.
        return Preconditions.checkNotNull(dependency.getStateHolder(), "Cannot return null from a non-@Nullable component method");
    }
}
