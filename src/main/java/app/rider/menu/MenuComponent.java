/*
 * Wires the menu screen's dependencies by hand. Builder.build rejects null inputs and creates the
 * component, whose constructor wraps the given view and interactor in fixed-instance providers and
 * builds memoized providers for the router and the coupon listener. Most getters forward to the
 * parent dependencies and throw a NullPointerException when the parent returns null. inject fills
 * a MenuInteractor's fields from the parent dependencies and the app component. The router
 * receives this component itself through componentProvider, so its lookups go through the same
 * forwarding getters.
 */
package app.rider.menu;

import android.app.Activity;
import android.content.Context;

import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.lifecycle.LifecycleEventSource;
import app.screen.transition.ScreenStackContract;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.rider.api.WebLinkFactory;
import app.di.session.RideAnalytics;
import app.alert.AlertDialogFactory;
import app.map.overlay.MapLifecycleBinder;
import app.rider.screenstack.v2.ScreenStackInteractor.ScreenStackNavigator;
import app.rider.main.MainInteractor.DrawerController;
import app.coupon.management.CouponManagementPresenter.CouponListener;


import kr.co.talvatix.tada.rider.root.main.menu.MenuRouter;
import kr.co.talvatix.tada.rider.root.main.menu.MenuView;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

/**
 * Implements MenuBuilder.MenuDependencies, so one object both injects the interactor and serves as
 * the dependency source handed to the router.
 */
final public class MenuComponent implements MenuBuilder.MenuDependencies {



	/** injection params */

	public final PresentingState parentComponent;
	/**
	 * Backs every forwarding getter and most of inject; each call asks it again, so nothing in
	 * this class caches its answers.
	 */
	public final MenuBuilder.ParentComponent dependencies;
	/**
	 * Supplies the preferences store, web link factory and event logger in inject, plus the user
	 * repository null check; no getter of this class reads it.
	 */
	public final app.rider.api.AppComponent appComponent;
	/**
	 * The parameter order here (appComponent, dependencies, interactor, parentComponent, view)
	 * differs from Builder.build, where parentComponent comes before interactor.
	 */
	public MenuComponent(AppComponent appComponent, MenuBuilder.ParentComponent dependencies, MenuInteractor interactor,
			PresentingState parentComponent,
			MenuView view,
			Builder builder) {
		this.parentComponent = parentComponent;
		this.dependencies = dependencies;
		this.appComponent = appComponent;

		// The three instance providers must exist before the router factory below is built,
		// because MenuRouterFactory keeps the provider references it receives; wrapping this means
		// the router later gets this very component as its dependencies.
		this.componentProvider = InstanceFactory.create(this);
		this.viewProvider = InstanceFactory.create(view);
		this.interactorProvider = InstanceFactory.create(interactor);

		// DoubleCheck.provider makes the router and the coupon listener lazy and memoized: each is
		// created on the first get and the same instance is returned after that, so one component
		// owns one router and one CouponHandler.
		this.routerProvider = DoubleCheck.provider(new MenuRouterFactory(componentProvider, viewProvider, interactorProvider));
		this.listenerProvider = DoubleCheck.provider(new MenuInteractorProvider(interactorProvider));
	}

	@Override
	public Context getContext() {
		// Each forwarding getter follows this pattern: ask the parent dependencies, then throw a
		// NullPointerException with this message rather than pass a null on, so a missing binding
		// fails at the call site.
		Context component = dependencies.getContext();
		Preconditions.checkNotNull(component, "Cannot return null from a non-@Nullable component method");
		return (Context) component;
	}

	@Override
	public Activity getActivity() {
		Activity component = dependencies.getActivity();
		Preconditions.checkNotNull(component, "Cannot return null from a non-@Nullable component method");
		return (Activity) component;
	}

	@Override
	public ActivityRef getSessionManager() {
		ActivityRef component = dependencies.getSessionManager();
		Preconditions.checkNotNull(component, "Cannot return null from a non-@Nullable component method");
		return (ActivityRef) component;
	}

	@Override
	public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
		Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> component = dependencies.getEventStream();
		Preconditions.checkNotNull(component, "Cannot return null from a non-@Nullable component method");
		return (Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent>) component;
	}

	@Override
	public ScreenStackContract getStateHolder() {
		ScreenStackContract component = dependencies.getStateHolder();
		Preconditions.checkNotNull(component, "Cannot return null from a non-@Nullable component method");
		return (ScreenStackContract) component;
	}

	@Override
	public LifecycleEventSource getImageLoader() {
		LifecycleEventSource component = dependencies.getImageLoader();
		Preconditions.checkNotNull(component, "Cannot return null from a non-@Nullable component method");
		return (LifecycleEventSource) component;
	}

	@Override
	public CouponListener getGetInteractorBuilder() {
		// Unlike the other getters, this one reads the memoized listener provider, so repeated
		// calls return the same CouponHandler bound to this component's interactor;
		// MenuInteractorProvider has already done the null check.
		CouponListener component = listenerProvider.get();
		return (CouponListener) component;
	}

	@Override
	public app.permission.request.PermissionRequester getNavigator() {
		app.permission.request.PermissionRequester component = dependencies.getNavigator();
		Preconditions.checkNotNull(component, "Cannot return null from a non-@Nullable component method");
		return (app.permission.request.PermissionRequester) component;
	}

	@Override
	public MapLifecycleBinder getRouteSource() {
		MapLifecycleBinder component = dependencies.getRouteSource();
		Preconditions.checkNotNull(component, "Cannot return null from a non-@Nullable component method");
		return (MapLifecycleBinder) component;
	}

	@Override
	public app.codeform.input.LoadingController getCameraController() {
		app.codeform.input.LoadingController component = dependencies.getCameraController();
		Preconditions.checkNotNull(component, "Cannot return null from a non-@Nullable component method");
		return (app.codeform.input.LoadingController) component;
	}

	@Override
	public ThrowableCallback getLocationPolicy() {
		ThrowableCallback component = dependencies.getLocationPolicy();
		Preconditions.checkNotNull(component, "Cannot return null from a non-@Nullable component method");
		return (ThrowableCallback) component;
	}

	@Override
	public ScreenStackNavigator getMarkerStyle() {
		ScreenStackNavigator component = dependencies.getMarkerStyle();
		Preconditions.checkNotNull(component, "Cannot return null from a non-@Nullable component method");
		return (ScreenStackNavigator) component;
	}

	@Override
	public app.ui.Callback getPreferences() {
		app.ui.Callback component = dependencies.getPreferences();
		Preconditions.checkNotNull(component, "Cannot return null from a non-@Nullable component method");
		return (app.ui.Callback) component;
	}

	@Override
	public AlertDialogFactory getPlaceRepository() {
		AlertDialogFactory component = dependencies.getPlaceRepository();
		Preconditions.checkNotNull(component, "Cannot return null from a non-@Nullable component method");
		return (AlertDialogFactory) component;
	}

	@Override
	public ActivityResultHelper getSettings() {
		ActivityResultHelper component = dependencies.getSettings();
		Preconditions.checkNotNull(component, "Cannot return null from a non-@Nullable component method");
		return (ActivityResultHelper) component;
	}

	@Override
	public KeyboardHeightProvider getNotificationRouter() {
		KeyboardHeightProvider component = dependencies.getNotificationRouter();
		Preconditions.checkNotNull(component, "Cannot return null from a non-@Nullable component method");
		return (KeyboardHeightProvider) component;
	}

	@Override
	public app.location.settings.SettingsResolver getTrackingRegistry() {
		app.location.settings.SettingsResolver component = dependencies.getTrackingRegistry();
		Preconditions.checkNotNull(component, "Cannot return null from a non-@Nullable component method");
		return (app.location.settings.SettingsResolver) component;
	}

	@Override
	public app.rib.detach.ViewDetacher getDeviceInfo() {
		app.rib.detach.ViewDetacher component = dependencies.getDeviceInfo();
		Preconditions.checkNotNull(component, "Cannot return null from a non-@Nullable component method");
		return (app.rib.detach.ViewDetacher) component;
	}

	@Override
	public void inject(com.uber.rib.core.Interactor interactor) {
		// Throws ClassCastException for anything other than a MenuInteractor.
		MenuInteractor target = (MenuInteractor) interactor;
		// The presenter is the PresentingState given at build time, not a value looked up from the
		// parent.
		target.presenter = parentComponent;

		// Each value is fetched, checked and assigned in turn; if a later check throws, the fields
		// assigned before it stay set and the rest are untouched, leaving the interactor partly
		// injected.
		LoadingController loadingController = dependencies.getCameraController();
		Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
		target.loadingViewController = loadingController;
		PreferencesStore prefs = appComponent.getPreferencesStore();
		Preconditions.checkNotNull(prefs, "Cannot return null from a non-@Nullable component method");
		target.prefs = prefs;
		ScreenStackNavigator webBrowserController = dependencies.getMarkerStyle();
		Preconditions.checkNotNull(webBrowserController, "Cannot return null from a non-@Nullable component method");
		target.webBrowserController = webBrowserController;
		WebLinkFactory urls = appComponent.getWebLinkFactory();
		Preconditions.checkNotNull(urls, "Cannot return null from a non-@Nullable component method");
		target.urls = urls;
		Context context = dependencies.getContext();
		Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
		target.context = context;
		DrawerController menuController = dependencies.getLocationEditor();
		Preconditions.checkNotNull(menuController, "Cannot return null from a non-@Nullable component method");
		target.menuController = menuController;
		// only checked for null, the values are not kept
		Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
		Preconditions.checkNotNull(dependencies.getNavigator(), "Cannot return null from a non-@Nullable component method");
		// The event logger is assigned after the two check-only calls above, so a null user
		// repository or navigator leaves eventLogger unset.
		RideAnalytics eventLogger = appComponent.getEventLogger();
		Preconditions.checkNotNull(eventLogger, "Cannot return null from a non-@Nullable component method");
		target.eventLogger = eventLogger;
	}

	/** build builder class */
	final static class Builder implements MenuComponentBuilder {

		@Override
		public MenuComponent build(AppComponent appComponent, MenuBuilder.ParentComponent dependencies, MenuInteractor interactor, PresentingState parentComponent, MenuView view) {
			// Checks run in the order appComponent, dependencies, parentComponent, interactor,
			// view, so when several are null the message names the first of these; the error is
			// IllegalStateException, not the NullPointerException the getters throw.
			if (appComponent == null) { throw new IllegalStateException("appComponent is null"); }
			if (dependencies == null) { throw new IllegalStateException("dependencies is null"); }
			if (parentComponent == null) { throw new IllegalStateException("parentComponent is null"); }
			if (interactor == null) { throw new IllegalStateException("interactor is null"); }
			if (view == null) { throw new IllegalStateException("view is null"); }
			return new MenuComponent(appComponent, dependencies, interactor, parentComponent, view, this);
		}
	}

	/**
	 * Set once in the constructor; componentProvider always yields this component and is what
	 * MenuRouterFactory resolves.
	 */
	public Provider<MenuBuilder.MenuDependencies> componentProvider;
	public Provider<MenuView> viewProvider;
	public Provider<MenuInteractor> interactorProvider;

	public Provider<MenuRouter> routerProvider;
	public Provider<CouponListener> listenerProvider;


}
