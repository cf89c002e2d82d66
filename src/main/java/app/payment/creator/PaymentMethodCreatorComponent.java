/*
 * Dagger component for the payment-method creator that mostly hands out objects its parent
 * Dependency owns, plus a cached router and Eximbay result listener built from the interactor. The
 * constructor wraps itself, the view and the interactor in instance providers and builds the
 * router and listener providers on top of them, so those three must be set first. Getters forward
 * to the Dependency and null-check each result; inject copies parent and app-level objects into
 * the interactor's fields, and injectListener hands the stored InitParams to a PresenterHolder.
 * Nothing is stored per call, so parent getters are asked again each time.
 */
package app.payment.creator;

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
import app.rider.api.ThrowableCallback;
import app.rider.api.WebLinkFactory;
import app.alert.AlertDialogFactory;
import app.map.overlay.MapLifecycleBinder;
import app.webbrowser.di.WebBrowserPresenter;
import app.rider.screenstack.v2.ScreenStackInteractor;


import kr.co.talvatix.tada.rider.root.main.payment.method.creator.PaymentMethodCreatorRouter;
import kr.co.talvatix.tada.rider.root.main.payment.method.creator.PaymentMethodCreatorView;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

public final class PaymentMethodCreatorComponent implements PaymentMethodCreatorBuilder.Component {
	/**
	 * Wraps this component itself, so the router built through CreatorRouterProvider receives this
	 * object as its component.
	 */
	public Provider<PaymentMethodCreatorBuilder.Component> componentProvider;

	public Provider<PaymentMethodCreatorView> viewProvider;

	public Provider<PaymentMethodCreatorInteractor> interactorProvider;

	/**
	 * Built lazily, once, through DoubleCheck; getEximbayListener reads it.
	 */
	public Provider<WebBrowserPresenter.EximbayListener> listenerProvider;

	public Provider<PaymentMethodCreatorRouter> routerProvider;

	/**
	 * Assigned as-is to the interactor's presenter field in inject, with no null check there.
	 */
	public final PresenterHolder presenter;

	/**
	 * Handed to each PresenterHolder passed to injectListener.
	 */
	public final PaymentMethodCreatorBuilder.InitParams listener;

	/**
	 * Source of every getter's value except getEximbayListener, and of most fields set in inject.
	 */
	public final PaymentMethodCreatorBuilder.Dependency listenerHolder;

	/**
	 * Used only in inject, for the RideContext and the WebLinkFactory.
	 */
	public final AppComponent parentComponent;

	/**
	 * Like each getter below that reads listenerHolder, this asks the parent on every call and
	 * throws NullPointerException with the shown message when the parent returns null; no value is
	 * kept.
	 */
	@Override
	public MapLifecycleBinder getRouteSource() {
		MapLifecycleBinder mapLifecycleBinder = listenerHolder.getMapLifecycleBinder();
		Preconditions.checkNotNull(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
		return mapLifecycleBinder;
	}

	@Override
	public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
		ScreenStackInteractor.ScreenStackNavigator screenStackNavigator = listenerHolder.getScreenStackNavigator();
		Preconditions.checkNotNull(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
		return screenStackNavigator;
	}

	@Override
	public AlertDialogFactory getPlaceRepository() {
		AlertDialogFactory alertDialogFactory = listenerHolder.getAlertDialogFactory();
		Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
		return alertDialogFactory;
	}

	@Override
	public Callback getPreferences() {
		Callback callback = listenerHolder.getCallback();
		Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
		return callback;
	}

	@Override
	public Activity getActivity() {
		Activity activity = listenerHolder.getActivity();
		Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
		return activity;
	}

	/**
	 * The only getter not backed by listenerHolder: the first call builds an EximbayResultHandler
	 * from the interactor given at construction, and later calls return that same object.
	 */
	@Override
	public WebBrowserPresenter.EximbayListener getEximbayListener() {
		return listenerProvider.get();
	}

	@Override
	public ThrowableCallback getLocationPolicy() {
		ThrowableCallback throwableCallback = listenerHolder.getThrowableCallback();
		Preconditions.checkNotNull(throwableCallback, "Cannot return null from a non-@Nullable component method");
		return throwableCallback;
	}

	@Override
	public SettingsResolver getTrackingRegistry() {
		SettingsResolver settingsResolver = listenerHolder.getSettingsResolver();
		Preconditions.checkNotNull(settingsResolver, "Cannot return null from a non-@Nullable component method");
		return settingsResolver;
	}

	@Override
	public LoadingController getCameraController() {
		LoadingController loadingController = listenerHolder.getLoadingController();
		Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
		return loadingController;
	}

	@Override
	public Context getContext() {
		Context context = listenerHolder.getContext();
		Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
		return context;
	}

	@Override
	public ViewDetacher getDeviceInfo() {
		ViewDetacher viewDetacher = listenerHolder.getViewDetacher();
		Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
		return viewDetacher;
	}

	@Override
	public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
		Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> eventStream = listenerHolder.getEventStream();
		Preconditions.checkNotNull(eventStream, "Cannot return null from a non-@Nullable component method");
		return eventStream;
	}

	@Override
	public ScreenStackContract getStateHolder() {
		ScreenStackContract screenStackContract = listenerHolder.getScreenStackContract();
		Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
		return screenStackContract;
	}

	@Override
	public LifecycleEventSource getImageLoader() {
		LifecycleEventSource lifecycleEventSource = listenerHolder.getLifecycleEventSource();
		Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
		return lifecycleEventSource;
	}

	@Override
	public PermissionRequester getNavigator() {
		PermissionRequester permissionRequester = listenerHolder.getPermissionRequester();
		Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
		return permissionRequester;
	}

	@Override
	public ActivityResultHelper getSettings() {
		ActivityResultHelper activityResultHelper = listenerHolder.getActivityResultHelper();
		Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
		return activityResultHelper;
	}

	@Override
	public KeyboardHeightProvider getNotificationRouter() {
		KeyboardHeightProvider keyboardHeightProvider = listenerHolder.getKeyboardHeightProvider();
		Preconditions.checkNotNull(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
		return keyboardHeightProvider;
	}

	@Override
	public ActivityRef getSessionManager() {
		ActivityRef activityRef = listenerHolder.getActivityRef();
		Preconditions.checkNotNull(activityRef, "Cannot return null from a non-@Nullable component method");
		return activityRef;
	}

	/**
	 * Callers must pass a non-null view and interactor, because the instance factories created
	 * below reject null with NullPointerException; the other arguments are stored without checks.
	 */
	public PaymentMethodCreatorComponent(AppComponent parentComponent,
			PaymentMethodCreatorBuilder.Dependency listenerHolder, PaymentMethodCreatorInteractor interactor,
			PresenterHolder presenter, PaymentMethodCreatorView view,
			PaymentMethodCreatorBuilder.InitParams listener) {
		this.presenter = presenter;
		this.listenerHolder = listenerHolder;
		this.parentComponent = parentComponent;
		this.listener = listener;

		// These three providers must exist before the two DoubleCheck wrappers below, which
		// capture them; building the wrappers first would hand them null fields.
		this.componentProvider = InstanceFactory.create(this);
		this.viewProvider = InstanceFactory.create(view);
		this.interactorProvider = InstanceFactory.create(interactor);

		// Router and Eximbay listener are created once and then cached
		this.routerProvider = DoubleCheck.provider(new CreatorRouterProvider(componentProvider, viewProvider, interactorProvider));
		this.listenerProvider = DoubleCheck.provider(new CreatorListenerProvider(interactorProvider));
	}

	@Override
	public void inject(com.uber.rib.core.Interactor paymentMethodCreatorInteractor) {
		// An Interactor that is not a PaymentMethodCreatorInteractor fails this cast with
		// ClassCastException before any field is set.
		PaymentMethodCreatorInteractor injectedInteractor =
				(PaymentMethodCreatorInteractor) paymentMethodCreatorInteractor;
				// Fields are assigned one by one; a null from any later lookup throws
				// NullPointerException after earlier fields are already set, leaving the
				// interactor partly injected.
				injectedInteractor.presenter = presenter;
				LoadingController loadingController = listenerHolder.getLoadingController();
				Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
				injectedInteractor.loadingViewController = loadingController;
				Preconditions.checkNotNull(listenerHolder.getActivity(), "Cannot return null from a non-@Nullable component method");
				ActivityResultHelper activityResultHelper = listenerHolder.getActivityResultHelper();
				Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
				injectedInteractor.activityStarter = activityResultHelper;
				AlertDialogFactory alertDialogFactory = listenerHolder.getAlertDialogFactory();
				Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
				injectedInteractor.alertManager = alertDialogFactory;
				// RideContext comes from the app component rather than from the Dependency.
				RideContext riderRepository = parentComponent.getRiderRepository();
				Preconditions.checkNotNull(riderRepository, "Cannot return null from a non-@Nullable component method");
				injectedInteractor.apiController = riderRepository;
				ThrowableCallback throwableCallback = listenerHolder.getThrowableCallback();
				Preconditions.checkNotNull(throwableCallback, "Cannot return null from a non-@Nullable component method");
				// apiOnError is the same kind of ThrowableCallback that getLocationPolicy returns,
				// fetched again from the Dependency.
				injectedInteractor.apiOnError = throwableCallback;
				Context context = listenerHolder.getContext();
				Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
				injectedInteractor.context = context;
				// The interactor's listener comes from the Dependency's getListener, not from this
				// component's Eximbay listener provider.
				PaymentMethodCreatorInteractor.Listener creatorListener = listenerHolder.getListener();
				Preconditions.checkNotNull(creatorListener, "Cannot return null from a non-@Nullable component method");
				injectedInteractor.listener = creatorListener;
				// The analytics field receives the app-level WebLinkFactory.
				WebLinkFactory webLinkFactory = parentComponent.getWebLinkFactory();
				Preconditions.checkNotNull(webLinkFactory, "Cannot return null from a non-@Nullable component method");
				injectedInteractor.analytics = webLinkFactory;
	}

	/**
	 * Accepts Object, so a value that is not a PresenterHolder fails the cast with
	 * ClassCastException. On success the holder's initParams becomes the InitParams given at
	 * construction, overwriting any earlier value.
	 */
	public void injectListener(Object presenterHolder) {
		((PresenterHolder) presenterHolder).setInitParams(listener);
	}

}
