/*
 * Wires the synovia screen's dependency graph: the constructor stores the parent and app
 * components, then initialize() builds providers in dependency order, turning the interactor,
 * parent view and the component itself into fixed providers and layering memoized factories for
 * the router and listeners on top. Most accessors forward to the parent component, while
 * cancelFlow and synoviaRequestListener serve the memoized listeners built on the interactor.
 * inject() casts the incoming interactor and assigns its fields from the parent and app components
 * one after another, so a failing lookup leaves later fields unset.
 */
package app.synovia.di;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.synovia.request.di.SynoviaRequestInteractor;
import app.di.BoolCombiner;
import app.lifecycle.LifecycleEventSource;
import app.rider.main.MainViewBuilder.AddressedLocationStream;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.map.overlay.MapPointerListener;
import app.permission.request.PermissionRequester;
import com.uber.rib.core.Interactor;
import app.rib.detach.ViewDetacher;
import com.uber.rib.core.lifecycle.ActivityCallbackEvent;
import app.ride.cancel.RideInteractor;
import app.rider.api.AppComponent;
import app.rider.api.ThrowableCallback;
import app.rider.main.MainInteractor.DrawerController;
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;

import io.reactivex.rxjava3.core.Observable;

import kr.co.talvatix.tada.rider.root.main.synovia.SynoviaRouter;

/**
 * Component for the synovia screen. Accessors that call the parent are not cached: each call asks
 * the parent again and throws NullPointerException with the given message if the parent returns
 * null. The router, both listeners and the AlertManager are memoized per component through
 * DoubleCheck.
 */
@SuppressWarnings("unchecked")
public final class SynoviaComponentImpl implements SynoviaBuilder.Builder {
    /**
     * Wraps the interactor given to the constructor; every get() returns that same object, which
     * the listener factories use as the outer instance of the inner classes they create.
     */
    public Provider<SynoviaInteractor> interactorProvider;

    /**
     * Wraps the parent ViewGroup so the router factory can read it when the router is first built.
     */
    public Provider<ViewGroup> parentViewGroupProvider;

    /**
     * Memoized AlertManager source built from the shared ThrowingFactory instance; the memo
     * belongs to this component because initialize() wraps the instance in a new DoubleCheck.
     */
    public Provider<AlertDialogFactory> singletonProvider;

    /**
     * Returns this component, so the router receives the same component that built it.
     */
    public Provider<SynoviaBuilder.Builder> componentProvider;

    /**
     * Builds the router on first get() and returns that one router afterwards.
     */
    public Provider<SynoviaRouter> routerProvider;

    /**
     * Serves the interactor's RideRequestListener created by InteractorInnerCFactory.
     */
    public Provider<SynoviaRequestInteractor.Listener> dependencyProvider;

    /**
     * Serves the interactor's RideListener; cancelFlow() exposes it.
     */
    public Provider<RideInteractor.RideListener> factoryProvider;

    /**
     * Both component fields are assigned before initialize(), and no provider creates anything
     * during construction: the router and listeners are built on their first get().
     */
    public SynoviaComponentImpl(
            AppComponent appModule,
            SynoviaBuilder.Component parentComponent,
            SynoviaInteractor interactor,
            ViewGroup parentViewGroup,
            SynoviaBuilderModule module) {
        this.parentComponent = parentComponent;
        this.module = appModule;
        initialize(interactor, parentViewGroup);
    }

    /**
     * The app component; injection reads the web-link factory, rider repository and rider state
     * from it.
     */
    public final AppComponent module;

    /**
     * Backs every pass-through accessor and seven of the ten fields injectSynoviaInteractor sets;
     * the other three come from the app component.
     */
    public final SynoviaBuilder.Component parentComponent;

    /**
     * Order matters: the factories copy the provider references when constructed, so
     * componentProvider, interactorProvider and parentViewGroupProvider must be assigned before
     * the router and listener factories are created, or those factories would hold null and throw
     * on get().
     */
    private void initialize(
            final SynoviaInteractor interactorParam, final ViewGroup parentViewGroupParam) {
        this.singletonProvider = DoubleCheck.provider(ThrowingFactory.InstanceHolder.INSTANCE);
        this.componentProvider = InstanceFactory.create(this);
        // InstanceFactory.create rejects null, so a null interactor or parent view fails here with
        // NullPointerException during construction.
        this.interactorProvider = InstanceFactory.create(interactorParam);
        this.parentViewGroupProvider = InstanceFactory.create(parentViewGroupParam);
        this.routerProvider =
                DoubleCheck.provider(
                        new SynoviaRouterFactory(
                                componentProvider, interactorProvider, parentViewGroupProvider));
        // Both listener factories take the same interactorProvider, so the two listeners are inner
        // objects of one interactor.
        this.dependencyProvider = DoubleCheck.provider(new InteractorInnerCFactory(interactorProvider));
        this.factoryProvider = DoubleCheck.provider(new InteractorInnerDFactory(interactorProvider));
    }

    /**
     * Throws ClassCastException for any Interactor that is not a SynoviaInteractor.
     */
    @Override
    public void inject(Interactor interactor) {
        injectSynoviaInteractor((SynoviaInteractor) interactor);
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        return Preconditions.checkNotNull(
                parentComponent.getDeviceInfo(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AlertDialogFactory getPlaceRepository() {
        return Preconditions.checkNotNull(
                parentComponent.getPlaceRepository(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * injectSynoviaInteractor calls this for loadingViewController, so a null from the parent
     * stops injection at its first field.
     */
    @Override
    public LoadingController getCameraController() {
        return Preconditions.checkNotNull(
                parentComponent.getCameraController(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public DrawerController analytics() {
        return Preconditions.checkNotNull(
                parentComponent.analytics(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LifecycleEventSource getImageLoader() {
        return Preconditions.checkNotNull(
                parentComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Callback getPreferences() {
        return Preconditions.checkNotNull(
                parentComponent.getPreferences(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SettingsResolver getTrackingRegistry() {
        return Preconditions.checkNotNull(
                parentComponent.getTrackingRegistry(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Unlike its neighbours this does not reach the parent; it returns the memoized RideListener,
     * built on the first call from the wrapped interactor.
     */
    @Override
    public RideInteractor.RideListener cancelFlow() {
        return factoryProvider.get();
    }

    /**
     * Also feeds the interactor's apiOnError field during injection, where the parent is queried
     * directly with the same check.
     */
    @Override
    public ThrowableCallback getLocationPolicy() {
        return Preconditions.checkNotNull(
                parentComponent.getLocationPolicy(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PermissionRequester getNavigator() {
        return Preconditions.checkNotNull(
                parentComponent.getNavigator(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ActivityResultHelper getSettings() {
        return Preconditions.checkNotNull(
                parentComponent.getSettings(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Activity getActivity() {
        return Preconditions.checkNotNull(
                parentComponent.getActivity(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public KeyboardHeightProvider getNotificationRouter() {
        return Preconditions.checkNotNull(
                parentComponent.getNotificationRouter(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Context getContext() {
        return Preconditions.checkNotNull(
                parentComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenStackContract getStateHolder() {
        return Preconditions.checkNotNull(
                parentComponent.getStateHolder(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MapLifecycleBinder getRouteSource() {
        return Preconditions.checkNotNull(
                parentComponent.getRouteSource(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AddressedLocationStream rideStore() {
        return Preconditions.checkNotNull(
                parentComponent.rideStore(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Observable<ActivityCallbackEvent> getEventStream() {
        return Preconditions.checkNotNull(
                parentComponent.getEventStream(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BoolCombiner apiClient() {
        return Preconditions.checkNotNull(
                parentComponent.apiClient(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MapPointerListener resourceProvider() {
        return Preconditions.checkNotNull(
                parentComponent.resourceProvider(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Also supplies webBrowserController during injection, through this method rather than a
     * direct parent call.
     */
    @Override
    public ScreenStackNavigator getMarkerStyle() {
        return Preconditions.checkNotNull(
                parentComponent.getMarkerStyle(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ActivityRef getSessionManager() {
        // injectSynoviaInteractor repeats this parent call inline for activityRef, with the same
        // null check and message.
        return Preconditions.checkNotNull(
                parentComponent.getSessionManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the same SynoviaRequestListener on every call for this component.
     */
    @Override
    public SynoviaRequestInteractor.Listener synoviaRequestListener() {
        return dependencyProvider.get();
    }

    /**
     * Fills the interactor's fields from the parent component and the app
     * component. Each lookup is checked, so a null from either source throws NullPointerException
     * and stops injection partway, leaving the fields already set in place. Calling it twice
     * reassigns every field.
     */
    private SynoviaInteractor injectSynoviaInteractor(SynoviaInteractor instance) {
        // The request's and the estimate's calls show the shared loading view through it.
        instance.loadingViewController = getCameraController();
        // Worked case: if the parent's getMarkerStyle() returns null, loadingViewController is
        // already set and every field from here on keeps its earlier value.
        instance.webBrowserController = getMarkerStyle();
        instance.activityRef =
                Preconditions.checkNotNull(
                        parentComponent.getSessionManager(),
                        "Cannot return null from a non-@Nullable component method");
        // The listener comes from the parent's synoviaListener(), which this component does not
        // expose as an accessor.
        instance.listener =
                Preconditions.checkNotNull(
                        parentComponent.synoviaListener(),
                        "Cannot return null from a non-@Nullable component method");
        // From here the app component supplies urls and apiController; for example, a null
        // web-link factory leaves loadingViewController, webBrowserController, activityRef and
        // listener set and the remaining six untouched.
        instance.urls =
                Preconditions.checkNotNull(
                        module.getWebLinkFactory(),
                        "Cannot return null from a non-@Nullable component method");
        instance.apiController =
                Preconditions.checkNotNull(
                        module.getRiderRepository(),
                        "Cannot return null from a non-@Nullable component method");
        // apiOnError takes the same object getLocationPolicy() returns, queried from the parent
        // again rather than reused.
        instance.apiOnError =
                Preconditions.checkNotNull(
                        parentComponent.getLocationPolicy(),
                        "Cannot return null from a non-@Nullable component method");
        instance.permissionRequester =
                Preconditions.checkNotNull(
                        parentComponent.getNavigator(),
                        "Cannot return null from a non-@Nullable component method");
        // alertManager takes the parent's getPlaceRepository() result, with the same check
        // getPlaceRepository() applies.
        instance.alertManager =
                Preconditions.checkNotNull(
                        parentComponent.getPlaceRepository(),
                        "Cannot return null from a non-@Nullable component method");
        // prefs is last, so it is set only when all nine earlier lookups succeed.
        instance.prefs =
                Preconditions.checkNotNull(
                        module.getRiderState(),
                        "Cannot return null from a non-@Nullable component method");
        // Returns the argument itself; inject() ignores the result.
        return instance;
    }
}
