/*
 * Dagger component for the payment-method deleter that forwards most getters to its
 * PaymentMethodDeleterParent and owns a cached router and list listener built from the interactor.
 * The constructor first wraps itself, the view and the interactor in instance providers, then
 * builds the DoubleCheck router and listener providers from them. inject fills the interactor's
 * fields from the parent and the app component, and router() hands out the shared router. Parent
 * getters are called afresh each time, and a null result becomes a NullPointerException.
 */
package app.payment.method.deleter.di;

import android.app.Activity;
import android.content.Context;


import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.rider.api.PreferencesStore;
import app.rider.api.ThrowableCallback;
import app.alert.AlertDialogFactory;
import app.map.overlay.MapLifecycleBinder;
import app.payment.method.list.presenter.PaymentMethodListPresenter.PaymentMethodListListener;
import app.rider.screenstack.v2.ScreenStackInteractor;


import kr.co.talvatix.tada.rider.root.main.payment.method.deleter.PaymentMethodDeleterRouter;
import kr.co.talvatix.tada.rider.root.main.payment.method.deleter.PaymentMethodDeleterView;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;


public final class PaymentMethodDeleterComponent implements PaymentMethodDeleterBuilder.PaymentMethodDeleterComponent {
	/**
	 * Wraps this component itself, so the router receives this object as its component argument.
	 */
	public Provider<PaymentMethodDeleterBuilder.PaymentMethodDeleterComponent> componentProvider;

	public Provider<PaymentMethodDeleterView> viewProvider;

	public Provider<PaymentMethodDeleterInteractor> interactorProvider;

	/**
	 * Built once through DoubleCheck from the interactor; getListener returns it.
	 */
	public Provider<PaymentMethodListListener> listenerProvider;

	public Provider<PaymentMethodDeleterRouter> routerProvider;

	/**
	 * Set into the interactor's presenter field by inject without a null check.
	 */
	public final PaymentMethodDeleterPresentation presentation;

	/**
	 * Backs every getter except getListener, and supplies the loading controller and error
	 * callback in inject.
	 */
	public final PaymentMethodDeleterBuilder.PaymentMethodDeleterParent parent;

	/**
	 * Used only in inject, for the RideContext and the PreferencesStore.
	 */
	public final AppComponent parentComponent;

	/**
	 * Each getter that reads parent asks it on every call and throws NullPointerException with
	 * this message when it returns null.
	 */
	@Override
	public MapLifecycleBinder getRouteSource() {
		MapLifecycleBinder mapLifecycleBinder = parent.getMapLifecycleBinder();
		Preconditions.checkNotNull(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
		return mapLifecycleBinder;
	}

	/**
	 * The first call builds a MethodListener bound to the constructor's interactor; later calls
	 * return that same object.
	 */
	@Override
	public PaymentMethodListListener getListener() {
		return listenerProvider.get();
	}

	@Override
	public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
		ScreenStackInteractor.ScreenStackNavigator screenStackNavigator = parent.getScreenStackNavigator();
		Preconditions.checkNotNull(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
		return screenStackNavigator;
	}

	@Override
	public AlertDialogFactory getPlaceRepository() {
		AlertDialogFactory alertDialogFactory = parent.getAlertDialogFactory();
		Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
		return alertDialogFactory;
	}

	@Override
	public Callback getPreferences() {
		Callback callback = parent.getCallback();
		Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
		return callback;
	}

	@Override
	public Activity getActivity() {
		Activity activity = parent.getActivity();
		Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
		return activity;
	}

	@Override
	public ThrowableCallback getLocationPolicy() {
		ThrowableCallback throwableCallback = parent.getThrowableCallback();
		Preconditions.checkNotNull(throwableCallback, "Cannot return null from a non-@Nullable component method");
		return throwableCallback;
	}

	@Override
	public SettingsResolver getTrackingRegistry() {
		SettingsResolver settingsResolver = parent.getSettingsResolver();
		Preconditions.checkNotNull(settingsResolver, "Cannot return null from a non-@Nullable component method");
		return settingsResolver;
	}

	@Override
	public LoadingController getCameraController() {
		LoadingController loadingController = parent.getLoadingController();
		Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
		return loadingController;
	}

	@Override
	public Context getContext() {
		Context context = parent.getContext();
		Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
		return context;
	}

	@Override
	public ViewDetacher getDeviceInfo() {
		ViewDetacher viewDetacher = parent.getViewDetacher();
		Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
		return viewDetacher;
	}

	@Override
	public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
		Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> eventStream = parent.getEventStream();
		Preconditions.checkNotNull(eventStream, "Cannot return null from a non-@Nullable component method");
		return eventStream;
	}

	@Override
	public ScreenStackContract getStateHolder() {
		ScreenStackContract screenStackContract = parent.getScreenStackContract();
		Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
		return screenStackContract;
	}

	@Override
	public LifecycleEventSource getImageLoader() {
		LifecycleEventSource lifecycleEventSource = parent.getLifecycleEventSource();
		Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
		return lifecycleEventSource;
	}

	@Override
	public PermissionRequester getNavigator() {
		PermissionRequester permissionRequester = parent.getPermissionRequester();
		Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
		return permissionRequester;
	}

	@Override
	public ActivityResultHelper getSettings() {
		ActivityResultHelper activityResultHelper = parent.getActivityResultHelper();
		Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
		return activityResultHelper;
	}

	@Override
	public KeyboardHeightProvider getNotificationRouter() {
		KeyboardHeightProvider keyboardHeightProvider = parent.getKeyboardHeightProvider();
		Preconditions.checkNotNull(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
		return keyboardHeightProvider;
	}

	@Override
	public ActivityRef getSessionManager() {
		ActivityRef activityRef = parent.getActivityRef();
		Preconditions.checkNotNull(activityRef, "Cannot return null from a non-@Nullable component method");
		return activityRef;
	}

	/**
	 * View and interactor must be non-null, since InstanceFactory.create rejects null with
	 * NullPointerException.
	 */
	public PaymentMethodDeleterComponent(AppComponent parentComponent,
			PaymentMethodDeleterBuilder.PaymentMethodDeleterParent parent,
			PaymentMethodDeleterInteractor interactor,
			PaymentMethodDeleterPresentation presentation,
			PaymentMethodDeleterView view, PaymentMethodDeleterBuilder.Singleton holder,
			DaggerPaymentMethodDeleterComponent.Builder componentModule) {
		this.presentation = presentation;
		this.parent = parent;
		this.parentComponent = parentComponent;

		// These providers must be created before the DoubleCheck wrappers below, which capture
		// them when constructed.
		this.componentProvider = InstanceFactory.create(this);
		this.viewProvider = InstanceFactory.create(view);
		this.interactorProvider = InstanceFactory.create(interactor);

		// Router and list listener are created once and then cached
		this.routerProvider = DoubleCheck.provider(new DeleterRouterProvider(componentProvider, viewProvider, interactorProvider));
		this.listenerProvider = DoubleCheck.provider(new DeleterListenerProvider(interactorProvider));
	}

	@Override
	public void inject(com.uber.rib.core.Interactor methodDeleterInteractor) {
		// Any Interactor other than a PaymentMethodDeleterInteractor fails this cast with
		// ClassCastException before a field is set.
		PaymentMethodDeleterInteractor injectedInteractor =
				(PaymentMethodDeleterInteractor) methodDeleterInteractor;
				// Assignments run in order; a null from a later lookup throws after earlier fields
				// are set, leaving the interactor partly injected.
				injectedInteractor.presenter = presentation;
				LoadingController loadingController = parent.getLoadingController();
				Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
				injectedInteractor.loadingViewController = loadingController;
				// RideContext and PreferencesStore come from the app component, not from parent.
				RideContext riderRepository = parentComponent.getRiderRepository();
				Preconditions.checkNotNull(riderRepository, "Cannot return null from a non-@Nullable component method");
				injectedInteractor.apiController = riderRepository;
				// apiOnError gets the same kind of ThrowableCallback that getLocationPolicy
				// returns, fetched again from parent.
				ThrowableCallback throwableCallback = parent.getThrowableCallback();
				Preconditions.checkNotNull(throwableCallback, "Cannot return null from a non-@Nullable component method");
				injectedInteractor.apiOnError = throwableCallback;
				PreferencesStore riderState = parentComponent.getRiderState();
				Preconditions.checkNotNull(riderState, "Cannot return null from a non-@Nullable component method");
				// The prefs field receives the app-level PreferencesStore.
				injectedInteractor.prefs = riderState;
	}

	/** The deleter's router, built on first use. */
	public PaymentMethodDeleterRouter router() {
		// Repeated calls return the same router instance, built with this component, the view and
		// the interactor.
		return routerProvider.get();
	}
}
