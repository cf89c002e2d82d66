package f.a.a.a.a.a.a.quatatix;

import android.app.Activity;
import android.content.Context;

import app.client.mobile.android.rider.ApiController;
import app.client.mobile.android.rider.AppComponent;
import app.client.mobile.android.rider.LocationPolicy;
import app.client.mobile.android.rider.PreferencesStore;
import app.map.overlay.MapLifecycleBinder;
import app.client.mobile.android.rider.marker.style.MarkerStyle;
import app.client.mobile.android.rider.place.PlaceRepository;
import app.quatatix.heavy.QuataTixHeavyInteractor;
import app.terms.light.QuataTixLightInteractor;
import app.client.mobile.android.ui.CameraController;
import app.client.mobile.android.ui.StateHolder;
import app.client.mobile.shared.core.SessionManager;
import app.client.mobile.shared.core.Settings;
import app.client.mobile.shared.core.device.info.DeviceInfo;
import app.client.mobile.shared.core.image.ImageLoader;
import app.client.mobile.shared.core.navigation.Navigator;
import app.client.mobile.shared.core.notification.NotificationRouter;
import app.client.mobile.shared.core.prefs.Preferences;
import app.client.mobile.shared.core.tracking.TrackingRegistry;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import io.reactivex.rxjava3.core.o;

import kr.co.talvatix.tada.rider.root.main.updated_terms.QuataTixRouter;
import kr.co.talvatix.tada.rider.root.main.updated_terms.QuataTixView;

import z0.c.a.t.j;

/**
 * Component for the updated-terms screen. It keeps the presenter, view, interactor and init params
 * it was built with. Requests are answered from these, from the app-wide component, or by
 * forwarding to the parent's AvailabilityDependencies, which is set once here.
 */
public final class QuataTixComponent implements QuataTixBuilder.Dependencies {
    public final QuataTixPresenter parent;
    public Provider<QuataTixBuilder.Dependencies> componentProvider;
    public final QuataTixBuilder.InitParams dependencies;
    public Provider<QuataTixHeavyInteractor.Listener> interactorBuilderProvider;
    public Provider<QuataTixInteractor> interactorProvider;
    public final QuataTixBuilder.AvailabilityDependencies parentComponent;
    public javax.inject.Provider<QuataTixRouter> routerProvider;
    public final AppComponent sharedComponent;
    public Provider<QuataTixLightInteractor.Listener> subBuilderProvider;
    public Provider<QuataTixView> viewProvider;

    public QuataTixComponent(AppComponent appComponent, QuataTixBuilder.AvailabilityDependencies availabilityDependencies, QuataTixInteractor quataTixInteractor, QuataTixPresenter quataTixPresenter, QuataTixView quataTixView, QuataTixBuilder.InitParams initParams, Builder builderWithMainRX) {
        this.parent = quataTixPresenter;
        this.parentComponent = availabilityDependencies;
        this.dependencies = initParams;
        this.sharedComponent = appComponent;
        // The instance providers must exist before the router and the two listener providers
        // below, because those capture them. componentProvider hands out this component itself as
        // the router's Dependencies.
        this.componentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(quataTixView);
        this.interactorProvider = InstanceFactory.create(quataTixInteractor);
        // Each DoubleCheck keeps its first result, so there is one router, one HeavyTermsListener
        // and one LightTermsListener per component.
        this.routerProvider = DoubleCheck.provider((Provider) new QuataTixRouterProvider(this.componentProvider, this.viewProvider, this.interactorProvider));
        this.interactorBuilderProvider = DoubleCheck.provider((Provider) new QuataTixInteractorBuilderProvider(this.interactorProvider));
        this.subBuilderProvider = DoubleCheck.provider((Provider) new QuataTixSubBuilderProvider(this.interactorProvider));
    }

    @Override
    public MapLifecycleBinder getRouteSource() {
        // This and the other plain getters ask the parent again on every call and keep nothing
        // themselves. Each value goes through j.J with a non-null message before it is returned.
        MapLifecycleBinder routeSource = this.parentComponent.getRouteSource();
        j.J(routeSource, "Cannot return null from a non-@Nullable component method");
        return routeSource;
    }

    /**
     * Returns the cached LightTermsListener from subBuilderProvider. The heavy listener is served
     * by listener() below, so the two names cross over.
     */
    @Override
    public QuataTixLightInteractor.Listener getListener() {
        return this.subBuilderProvider.get();
    }

    @Override
    public MarkerStyle getMarkerStyle() {
        MarkerStyle markerStyle = this.parentComponent.getMarkerStyle();
        j.J(markerStyle, "Cannot return null from a non-@Nullable component method");
        return markerStyle;
    }

    @Override
    public PlaceRepository getPlaceRepository() {
        PlaceRepository placeRepository = this.parentComponent.getPlaceRepository();
        j.J(placeRepository, "Cannot return null from a non-@Nullable component method");
        return placeRepository;
    }

    @Override
    public Preferences getPreferences() {
        Preferences preferences = this.parentComponent.getPreferences();
        j.J(preferences, "Cannot return null from a non-@Nullable component method");
        return preferences;
    }

    /**
     * Fills the interactor's fields. The argument must be an QuataTixInteractor, or the cast
     * throws ClassCastException. The API controller and preferences store come from the app-wide
     * component, and the rest from the parent or this component.
     */
    @Override
    public void injectMembers(z0.k.a.a.g interactor) {
        QuataTixInteractor quataTixInteractor = (QuataTixInteractor) interactor;
        quataTixInteractor.parent = this.parent;
        CameraController cameraController = this.parentComponent.getCameraController();
        j.J(cameraController, "Cannot return null from a non-@Nullable component method");
        // Field names and value types differ: loadingController takes the CameraController,
        // apiOnError the LocationPolicy, and alertManager the PlaceRepository.
        quataTixInteractor.loadingController = cameraController;
        quataTixInteractor.initParams = this.dependencies;
        ApiController apiController = this.sharedComponent.getApiController();
        j.J(apiController, "Cannot return null from a non-@Nullable component method");
        quataTixInteractor.apiController = apiController;
        PreferencesStore preferencesStore = this.sharedComponent.getPreferencesStore();
        j.J(preferencesStore, "Cannot return null from a non-@Nullable component method");
        quataTixInteractor.prefs = preferencesStore;
        LocationPolicy locationPolicy = this.parentComponent.getLocationPolicy();
        j.J(locationPolicy, "Cannot return null from a non-@Nullable component method");
        quataTixInteractor.apiOnError = locationPolicy;
        j.J(this.parentComponent.getActivity(), "Cannot return null from a non-@Nullable component method");
        PlaceRepository placeRepository = this.parentComponent.getPlaceRepository();
        j.J(placeRepository, "Cannot return null from a non-@Nullable component method");
        quataTixInteractor.alertManager = placeRepository;
    }

    @Override
    public Activity getActivity() {
        Activity activity = this.parentComponent.getActivity();
        j.J(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public LocationPolicy getLocationPolicy() {
        LocationPolicy locationPolicy = this.parentComponent.getLocationPolicy();
        j.J(locationPolicy, "Cannot return null from a non-@Nullable component method");
        return locationPolicy;
    }

    /**
     * Returns the cached HeavyTermsListener from interactorBuilderProvider, the same instance on
     * every call.
     */
    @Override
    public QuataTixHeavyInteractor.Listener listener() {
        return this.interactorBuilderProvider.get();
    }

    @Override
    public TrackingRegistry getTrackingRegistry() {
        TrackingRegistry trackingRegistry = this.parentComponent.getTrackingRegistry();
        j.J(trackingRegistry, "Cannot return null from a non-@Nullable component method");
        return trackingRegistry;
    }

    @Override
    public CameraController getCameraController() {
        CameraController cameraController = this.parentComponent.getCameraController();
        j.J(cameraController, "Cannot return null from a non-@Nullable component method");
        return cameraController;
    }

    @Override
    public Context getContext() {
        Context context = this.parentComponent.getContext();
        j.J(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        DeviceInfo deviceInfo = this.parentComponent.getDeviceInfo();
        j.J(deviceInfo, "Cannot return null from a non-@Nullable component method");
        return deviceInfo;
    }

    @Override
    public o<z0.k.a.a.w.a> getEventStream() {
        o<z0.k.a.a.w.a> eventStream = this.parentComponent.getEventStream();
        j.J(eventStream, "Cannot return null from a non-@Nullable component method");
        return eventStream;
    }

    @Override
    public Navigator getNavigator() {
        Navigator navigator = this.parentComponent.getNavigator();
        j.J(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public ImageLoader getImageLoader() {
        ImageLoader imageLoader = this.parentComponent.getImageLoader();
        j.J(imageLoader, "Cannot return null from a non-@Nullable component method");
        return imageLoader;
    }

    @Override
    public NotificationRouter getNotificationRouter() {
        NotificationRouter notificationRouter = this.parentComponent.getNotificationRouter();
        j.J(notificationRouter, "Cannot return null from a non-@Nullable component method");
        return notificationRouter;
    }

    @Override
    public Settings getSettings() {
        Settings settings = this.parentComponent.getSettings();
        j.J(settings, "Cannot return null from a non-@Nullable component method");
        return settings;
    }

    @Override
    public StateHolder getStateHolder() {
        StateHolder stateHolder = this.parentComponent.getStateHolder();
        j.J(stateHolder, "Cannot return null from a non-@Nullable component method");
        return stateHolder;
    }

    @Override
    public SessionManager getSessionManager() {
        SessionManager sessionManager = this.parentComponent.getSessionManager();
        j.J(sessionManager, "Cannot return null from a non-@Nullable component method");
        return sessionManager;
    }
}
