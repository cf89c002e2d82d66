/*
 * Wires the synovia request screen's graph: the constructor stores initParams, the app component
 * and the parent dependencies, then initialize() wraps the interactor, parent view and the
 * component itself as fixed providers and stacks memoized factories for the router, three callback
 * objects and the selected-vehicle stream on them. Parent-backed accessors forward each call;
 * getInteractor, originListener, getPresenter and routeEditorListener return the memoized objects
 * instead. inject() casts the interactor and sets ten fields in a fixed order from the parent, the
 * app component and initParams, stopping at the first null lookup.
 */
package app.synovia.request.di;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import app.alert.AlertDialogFactory;
import app.cab.confirmorigin.di.ConfirmOriginPresenter;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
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
import app.rider.api.AppComponent;
import app.rider.api.ThrowableCallback;
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator;
import app.route.editor.RouteEditorInteractor;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;
import rider.synovia.confirm.SynoviaConfirmListener;

import io.reactivex.rxjava3.core.Observable;

import kr.co.talvatix.tada.rider.root.main.synovia.request.SynoviaRequestRouter;

/**
 * Component for the synovia request screen. Accessors that call the parent are not cached: each call
 * asks the parent again and throws NullPointerException with the given message if the parent
 * returns null. The router, listeners, stream and AlertManager are memoized per component through
 * DoubleCheck.
 */
@SuppressWarnings("unchecked")
public final class SynoviaRequestComponentImpl implements
        SynoviaRequestBuilder.Component {
    /**
     * Wraps the constructor's interactor; the factories read it to create inner callback objects
     * and to read its selectedVehicleStream field.
     */
    public Provider<SynoviaRequestInteractor> interactorProvider;

    /**
     * Wraps the parent ViewGroup for the router factory.
     */
    public Provider<ViewGroup> parentViewGroupProvider;

    /**
     * Memoized AlertManager from the shared RequestThrowingFactory instance, one memo per
     * component.
     */
    public Provider<AlertDialogFactory> singletonProvider;

    /**
     * Memoized ConfirmCallbacks object, served by getPresenter() as the confirm presenter's
     * listener.
     */
    public Provider<rider.synovia.confirm.SynoviaConfirmPresenter.Listener> presenterProvider;

    /**
     * Caches the interactor's selectedVehicleStream as read on the first successful get(); a later
     * reassignment of that field is not seen through getInteractor(). If the field is null on that
     * first read, DoubleCheck stores nothing, so the next call reads it again.
     */
    public Provider<SynoviaRequestInteractor.SelectedVehicleStream> interactorStateProvider;

    /**
     * Returns this component, which the router factory passes to the router.
     */
    public Provider<SynoviaRequestBuilder.Component> componentProvider;

    /**
     * One router per component, created on first get().
     */
    public Provider<SynoviaRequestRouter> routerProvider;

    /**
     * Memoized OriginCallbacks object, served by originListener().
     */
    public Provider<ConfirmOriginPresenter.Listener> listenerProvider;

    /**
     * Memoized RideAvailabilityCallbacks object, served by routeEditorListener() as a
     * RouteEditorInteractor.Listener.
     */
    public Provider<RouteEditorInteractor.Listener> repositoryProvider;

    /**
     * Field assignments precede initialize(), and construction builds no router or callback; those
     * appear on their first get().
     */
    public SynoviaRequestComponentImpl(
            AppComponent appModule,
            SynoviaRequestBuilder.Dependencies parentComponent,
            SynoviaRequestInteractor interactor,
            ViewGroup parentViewGroup,
            InitParams initParams) {
        this.parentComponent = parentComponent;
        this.module = initParams;
        this.appModule = appModule;
        initialize(interactor, parentViewGroup);
    }

    /**
     * The initParams handed to the constructor; injection copies it into the interactor without a
     * null check, so a null here arrives there as null.
     */
    public final InitParams module;

    /**
     * Supplies eventLogger, apiController and remoteConfig during injection.
     */
    public final AppComponent appModule;

    /**
     * Backs the pass-through accessors and six injected fields.
     */
    public final SynoviaRequestBuilder.Dependencies parentComponent;

    /**
     * The three wrapped providers must exist before the router and callback factories are built,
     * because each factory keeps the provider reference it is given.
     */
    private void initialize(
            final SynoviaRequestInteractor interactorParam, final ViewGroup parentViewGroupParam) {
        this.singletonProvider = DoubleCheck.provider(RequestThrowingFactory.InstanceHolder.INSTANCE);
        this.componentProvider = InstanceFactory.create(this);
        // InstanceFactory.create rejects null, so a null interactor or parent view throws
        // NullPointerException while the component is constructed.
        this.interactorProvider = InstanceFactory.create(interactorParam);
        this.parentViewGroupProvider = InstanceFactory.create(parentViewGroupParam);
        this.routerProvider =
                DoubleCheck.provider(
                        new SynoviaRequestRouterFactory(
                                componentProvider, interactorProvider, parentViewGroupProvider));
        // All four interactor-backed factories share interactorProvider, so the three callbacks
        // are inner objects of one interactor and the stream comes from that same interactor.
        this.presenterProvider = DoubleCheck.provider(new RequestInteractorInnerBFactory(interactorProvider));
        this.interactorStateProvider = DoubleCheck.provider(new InteractorStateFactory(interactorProvider));
        this.listenerProvider = DoubleCheck.provider(new RequestInteractorInnerCFactory(interactorProvider));
        this.repositoryProvider = DoubleCheck.provider(new RequestInteractorInnerEFactory(interactorProvider));
    }

    /**
     * Throws ClassCastException for any Interactor that is not a SynoviaRequestInteractor.
     */
    @Override
    public void inject(Interactor interactor) {
        injectSynoviaRequestInteractor((SynoviaRequestInteractor) interactor);
    }

    @Override
    public LoadingController getCameraController() {
        return Preconditions.checkNotNull(
                parentComponent.getCameraController(),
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
     * injectSynoviaRequestInteractor uses this for alertManager, its first field, so a null from
     * the parent sets nothing.
     */
    @Override
    public AlertDialogFactory getPlaceRepository() {
        return Preconditions.checkNotNull(
                parentComponent.getPlaceRepository(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Injection reads the same parent method inline for screenStackNavigator, with an identical
     * check.
     */
    @Override
    public ScreenStackNavigator getMarkerStyle() {
        return Preconditions.checkNotNull(
                parentComponent.getMarkerStyle(),
                "Cannot return null from a non-@Nullable component method");
    }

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
    public ActivityRef getSessionManager() {
        return Preconditions.checkNotNull(
                parentComponent.getSessionManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public KeyboardHeightProvider getNotificationRouter() {
        return Preconditions.checkNotNull(
                parentComponent.getNotificationRouter(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Activity getActivity() {
        return Preconditions.checkNotNull(
                parentComponent.getActivity(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        return Preconditions.checkNotNull(
                parentComponent.getDeviceInfo(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Injection reads the same parent method inline for addressedMyLocationStream.
     */
    @Override
    public AddressedLocationStream rideStore() {
        return Preconditions.checkNotNull(
                parentComponent.rideStore(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MapPointerListener resourceProvider() {
        return Preconditions.checkNotNull(
                parentComponent.resourceProvider(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Observable<ActivityCallbackEvent> getEventStream() {
        return Preconditions.checkNotNull(
                parentComponent.getEventStream(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Context getContext() {
        return Preconditions.checkNotNull(
                parentComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the stream cached by interactorStateProvider, not a parent lookup; it is the
     * interactor's selectedVehicleStream as read on the first call.
     */
    @Override
    public SynoviaRequestInteractor.SelectedVehicleStream getInteractor() {
        return interactorStateProvider.get();
    }

    @Override
    public MapLifecycleBinder getRouteSource() {
        return Preconditions.checkNotNull(
                parentComponent.getRouteSource(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenStackContract getStateHolder() {
        return Preconditions.checkNotNull(
                parentComponent.getStateHolder(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Same OriginCallbacks object on every call, built on the first.
     */
    @Override
    public ConfirmOriginPresenter.Listener originListener() {
        return listenerProvider.get();
    }

    @Override
    public BoolCombiner apiClient() {
        return Preconditions.checkNotNull(
                parentComponent.apiClient(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the memoized ConfirmCallbacks; the first call creates it on the wrapped interactor.
     */
    @Override
    public rider.synovia.confirm.SynoviaConfirmPresenter.Listener getPresenter() {
        return presenterProvider.get();
    }

    /**
     * Returns the memoized RideAvailabilityCallbacks.
     */
    @Override
    public RouteEditorInteractor.Listener routeEditorListener() {
        return repositoryProvider.get();
    }

    /**
     * Fills the interactor's fields from the parent component, the app
     * component and initParams. A null from any checked lookup throws NullPointerException and
     * stops injection partway, leaving the fields already set in place.
     */
    private SynoviaRequestInteractor injectSynoviaRequestInteractor(SynoviaRequestInteractor instance) {
        instance.alertManager = getPlaceRepository();
        // addressedMyLocationStream comes from the parent's rideStore(), the same source as the
        // rideStore() accessor.
        instance.addressedMyLocationStream =
                Preconditions.checkNotNull(
                        parentComponent.rideStore(),
                        "Cannot return null from a non-@Nullable component method");
        // listener is whatever the parent's synoviaRequestListener() returns; only a null is
        // rejected.
        instance.listener =
                Preconditions.checkNotNull(
                        parentComponent.synoviaRequestListener(),
                        "Cannot return null from a non-@Nullable component method");
        // initParams is the only field assigned without a lookup or check.
        instance.initParams = module;
        instance.screenStackNavigator =
                Preconditions.checkNotNull(
                        parentComponent.getMarkerStyle(),
                        "Cannot return null from a non-@Nullable component method");
        // Worked case: a null from appModule.getRideAnalytics() leaves the first five fields set,
        // including initParams, and eventLogger and the four after it unchanged.
        instance.eventLogger =
                Preconditions.checkNotNull(
                        appModule.getRideAnalytics(),
                        "Cannot return null from a non-@Nullable component method");
        instance.apiController =
                Preconditions.checkNotNull(
                        appModule.getRiderRepository(),
                        "Cannot return null from a non-@Nullable component method");
        // permissionRequester uses the same parent method as getNavigator(), checked the same way.
        instance.permissionRequester =
                Preconditions.checkNotNull(
                        parentComponent.getNavigator(),
                        "Cannot return null from a non-@Nullable component method");
        instance.remoteConfig =
                Preconditions.checkNotNull(
                        appModule.getRemoteConfigHolder(),
                        "Cannot return null from a non-@Nullable component method");
        // apiOnError is last, so it is set only when all nine earlier assignments complete.
        instance.apiOnError =
                Preconditions.checkNotNull(
                        parentComponent.getLocationPolicy(),
                        "Cannot return null from a non-@Nullable component method");
        // Returns the argument; inject() discards it.
        return instance;
    }
}
