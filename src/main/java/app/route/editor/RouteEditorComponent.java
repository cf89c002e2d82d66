/*
 * Holds the route editor screen's dependencies. Most methods forward a value from the parent
 * dependencies object and throw if it is null; locationsStream() returns the stored route
 * locations holder, and two listener methods return memoized objects built from the interactor.
 * The constructor creates the providers that inject(...) and the listener getters read, so it must
 * finish before they are used. inject(...) fills the interactor with the empty presenter, parent
 * values, the location stream and the init params.
 */
package app.route.editor;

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
import app.locationeditor.di.LocationEditorPresenter;
import app.branero.di.BraneRoInteractor;
import app.map.overlay.MapLifecycleBinder;
import app.map.overlay.MapPointerListener;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.main.MainViewBuilder;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.rx.holders.DataHolder;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;


import java.util.List;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.RouteLocation;
import kr.co.talvatix.tada.rider.root.main.route_editor.RouteEditorRouter;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

public final class RouteEditorComponent
	implements RouteEditorBuilder.RouteEditorComponent
{
	/**
	 * Memoized provider of the EmptyPresenter set as the interactor's presenter.
	 */
	public Provider<com.uber.rib.core.EmptyPresenter> emptyProvider;

	/**
	 * Wraps this component, which the router receives as its component.
	 */
	public Provider<RouteEditorBuilder.RouteEditorComponent> componentProvider;

	public Provider<RouteEditorInteractor> interactorProvider;

	public Provider<ViewGroup> viewGroupProvider;

	/**
	 * One router per component, built on first request.
	 */
	public Provider<RouteEditorRouter> routerProvider;

	/**
	 * Single map picker listener bound to the interactor, returned by getMapPickerListener().
	 */
	public Provider<BraneRoInteractor.MapPickerListener> presenterProvider;

	/**
	 * Single location editor listener bound to the interactor, returned by parentListener().
	 */
	public Provider<LocationEditorPresenter.LocationEditorListener> listenerProvider;

	/**
	 * Shared route locations holder, given to the interactor as its route stream and returned as
	 * is by locationsStream().
	 */
	public final DataHolder<List<RouteLocation>> locationsProvider;

	/**
	 * Holds the RouteEditorInitParams passed as the constructor's parent argument; it feeds the
	 * interactor's initParams.
	 */
	public final RouteEditorInitParams dependencies;

	/**
	 * Parent dependencies that every forwarding getter reads from.
	 */
	public final RouteEditorBuilder.RouteEditorDependencies parent;

	@Override
	public DataHolder<List<RouteLocation>> locationsStream()
	{
		// Returned without a null check, unlike the forwarded values.
		return locationsProvider;
	}

	@Override
	public MapLifecycleBinder getRouteSource()
	{
		// Forwards the parent's value; Preconditions.checkNotNull throws on null rather than
		// passing it on. The getters below follow the same pattern.
		MapLifecycleBinder mapLifecycleBinder = parent.getRouteSource();
		Preconditions.checkNotNull(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
		return mapLifecycleBinder;
	}

	@Override
	public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle()
	{
		ScreenStackInteractor.ScreenStackNavigator screenStackNavigator = parent.getMarkerStyle();
		Preconditions.checkNotNull(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
		return screenStackNavigator;
	}

	@Override
	public AlertDialogFactory getPlaceRepository()
	{
		AlertDialogFactory alertDialogFactory = parent.getPlaceRepository();
		Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
		return alertDialogFactory;
	}

	@Override
	public Callback getPreferences()
	{
		Callback callback = parent.getPreferences();
		Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
		return callback;
	}

	@Override
	public void inject(com.uber.rib.core.Interactor interactor)
	{
		RouteEditorInteractor routeEditorInteractor = (RouteEditorInteractor)interactor;
		// Each inject call asks the memoized provider, so every interactor gets the same
		// EmptyPresenter instance.
		routeEditorInteractor.presenter = emptyProvider.get();
		// Parent values are checked one by one; a null stops injection with the earlier fields
		// already set.
		LoadingController cameraController = parent.getCameraController();
		Preconditions.checkNotNull(cameraController, "Cannot return null from a non-@Nullable component method");
		routeEditorInteractor.loadingViewController = cameraController;
		Context context = parent.getContext();
		Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
		routeEditorInteractor.context = context;
		// The interactor's listener comes from the parent's getListenerBuilder().
		RouteEditorInteractor.Listener listener = this.parent.getListenerBuilder();
		Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
		routeEditorInteractor.listener = listener;
		// The stream and init params come from the constructor and are not null-checked.
		routeEditorInteractor.routeStream = this.locationsProvider;
		routeEditorInteractor.initParams = this.dependencies;
	}

	@Override
	public LifecycleEventSource getImageLoader()
	{
		LifecycleEventSource imageLoader = parent.getImageLoader();
		Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
		return imageLoader;
	}

	@Override
	public Activity getActivity()
	{
		Activity activity = parent.getActivity();
		Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
		return activity;
	}

	@Override
	public ViewDetacher getDeviceInfo()
	{
		ViewDetacher deviceInfo = parent.getDeviceInfo();
		Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
		return deviceInfo;
	}

	@Override
	public ThrowableCallback getLocationPolicy()
	{
		ThrowableCallback locationPolicy = parent.getLocationPolicy();
		Preconditions.checkNotNull(locationPolicy, "Cannot return null from a non-@Nullable component method");
		return locationPolicy;
	}

	@Override
	public MapPointerListener getCabRequestDependency()
	{
		MapPointerListener cabRequestDependency = parent.getCabRequestDependency();
		Preconditions.checkNotNull(cabRequestDependency, "Cannot return null from a non-@Nullable component method");
		return cabRequestDependency;
	}

	@Override
	public LoadingController getCameraController()
	{
		// Same source as the controller inject(...) hands the interactor, so both see the parent's
		// object.
		LoadingController cameraController = parent.getCameraController();
		Preconditions.checkNotNull(cameraController, "Cannot return null from a non-@Nullable component method");
		return cameraController;
	}

	@Override
	public LocationEditorPresenter.LocationEditorListener parentListener()
	{
		// Memoized: the first call creates the listener from the interactor, later calls return
		// the same one.
		return listenerProvider.get();
	}

	@Override
	public Context getContext()
	{
		// Also the source of the context injected into the interactor.
		Context context = parent.getContext();
		Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
		return context;
	}

	@Override
	public BoolCombiner getRideRequestRouter()
	{
		BoolCombiner boolCombiner = parent.getRideRequestRouter();
		Preconditions.checkNotNull(boolCombiner, "Cannot return null from a non-@Nullable component method");
		return boolCombiner;
	}

	@Override
	public ActivityResultHelper getSettings()
	{
		ActivityResultHelper activityResultHelper = parent.getSettings();
		Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
		return activityResultHelper;
	}

	@Override
	public SettingsResolver getTrackingRegistry()
	{
		SettingsResolver settingsResolver = parent.getTrackingRegistry();
		Preconditions.checkNotNull(settingsResolver, "Cannot return null from a non-@Nullable component method");
		return settingsResolver;
	}

	@Override
	public KeyboardHeightProvider getNotificationRouter()
	{
		KeyboardHeightProvider  keyboardHeightProvider = parent.getNotificationRouter();
		Preconditions.checkNotNull(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
		return keyboardHeightProvider;
	}

	@Override
	public ActivityRef getSessionManager()
	{
		ActivityRef activityRef = parent.getSessionManager();
		Preconditions.checkNotNull(activityRef, "Cannot return null from a non-@Nullable component method");
		return activityRef;
	}

	@Override
	public PermissionRequester getPermissionRequester()
	{
		// Filled from the parent's getNavigator(), which returns the PermissionRequester.
		PermissionRequester permissionRequester = parent.getNavigator();
		Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
		return permissionRequester;
	}

	@Override
	public BraneRoInteractor.MapPickerListener getMapPickerListener()
	{
		// Same memoized listener on every call, built on first use from the interactor provider.
		return RouteEditorComponent.this.presenterProvider.get();
	}

	@Override
	public MainViewBuilder.AddressedLocationStream getLocationEditorBuilder()
	{
		MainViewBuilder.AddressedLocationStream addressedLocationStream = parent.getLocationEditorBuilder();
		Preconditions.checkNotNull(addressedLocationStream, "Cannot return null from a non-@Nullable component method");
		return addressedLocationStream;
	}

	@Override
	public ScreenStackContract getStateHolder()
	{
		ScreenStackContract stateHolder = parent.getStateHolder();
		Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
		return stateHolder;
	}

	@Override
	public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream()
	{
		Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> eventStream = parent.getEventStream();
		Preconditions.checkNotNull(eventStream, "Cannot return null from a non-@Nullable component method");
		return eventStream;
	}

	public RouteEditorComponent(
		AppComponent appComponent, RouteEditorBuilder.RouteEditorDependencies dependencies, RouteEditorInteractor interactor,
		ViewGroup viewGroup, RouteEditorInitParams parent,
		DataHolder<List<RouteLocation>> parent2, Builder builder)
	{
		// Assignment is by position: dependencies becomes parent, parent2 the locations holder,
		// parent the init params.
		this.parent = dependencies;
		locationsProvider = parent2;
		this.dependencies = parent;
		// DoubleCheck over the shared RouteEditorEmptyProvider instance creates the EmptyPresenter
		// once per component.
		emptyProvider = DoubleCheck.provider(RouteEditorEmptyProvider.InstanceHolder.instance);
		// InstanceFactory.create throws on null, so interactor and viewGroup must be non-null.
		componentProvider = InstanceFactory.create(this);
		interactorProvider = InstanceFactory.create(interactor);
		viewGroupProvider = InstanceFactory.create(viewGroup);
		// The router factory reads the component, interactor and view group providers created just
		// above, so these lines must keep their order.
		routerProvider = DoubleCheck.provider(new RouteEditorRouterFactory(componentProvider, interactorProvider, viewGroupProvider));
		// Both listeners are bound to the interactor from interactorProvider, so that provider
		// must be set first.
		presenterProvider = DoubleCheck.provider(new RouteEditorPresenterProvider(interactorProvider));
		// Memoized like the map picker listener; parentListener() reads it.
		listenerProvider = DoubleCheck.provider(new RouteEditorStateProvider(interactorProvider));
	}

	/**
	 * The builder a generated graph is made by; the graph keeps no reference to it, so callers that
	 * construct the graph directly pass null.
	 */
	public static final class Builder {
	}
}
