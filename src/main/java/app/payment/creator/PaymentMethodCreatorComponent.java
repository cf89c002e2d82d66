package app.payment.creator;

import android.app.Activity;
import android.content.Context;

import c1.a.a;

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
import app.client.mobility.feature.rider.AppComponent;
import app.rider.api.RiderRepository;
import app.rider.api.ThrowableCallback;
import app.rider.api.WebLinkFactory;
import app.alert.AlertDialogFactory;
import app.map.overlay.MapLifecycleBinder;
import app.webbrowser.di.WebBrowserPresenter;
import app.rider.screenstack.v2.ScreenStackInteractor;

import io.reactivex.rxjava3.core.o;

import kr.co.talvatix.tada.rider.root.main.payment.method.creator.PaymentMethodCreatorRouter;
import kr.co.talvatix.tada.rider.root.main.payment.method.creator.PaymentMethodCreatorView;

/**
 * Wires the payment-method creator. Most getters pass straight through to the builder dependency.
 * The router and the Eximbay result handler are built here from the view, the interactor and this
 * component itself.
 */
public final class PaymentMethodCreatorComponent implements PaymentMethodCreatorBuilder.Component {
	public a<PaymentMethodCreatorBuilder.Component> componentProvider;

	public a<PaymentMethodCreatorView> viewProvider;

	public a<PaymentMethodCreatorInteractor> interactorProvider;

	public a<WebBrowserPresenter.EximbayListener> listenerProvider;

	public a<PaymentMethodCreatorRouter> routerProvider;

	/**
	 * Every interactor this component injects is handed this same PresenterHolder instance.
	 */
	public final PresenterHolder presenter;

	/**
	 * Copied into any PresenterHolder passed to injectListener.
	 */
	public final PaymentMethodCreatorBuilder.InitParams listener;

	public final PaymentMethodCreatorBuilder.Dependency listenerHolder;

	public final AppComponent parentComponent;

	@Override
	public MapLifecycleBinder getMapLifecycleBinder() {
		// Nothing is stored here. Each call asks the dependency again and runs the non-@Nullable
		// check on that result, and the other pass-through getters below do the same.
		MapLifecycleBinder mapLifecycleBinder = listenerHolder.getMapLifecycleBinder();
		z0.c.a.t.j.J(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
		return mapLifecycleBinder;
	}

	@Override
	public ScreenStackInteractor.ScreenStackNavigator getScreenStackNavigator() {
		ScreenStackInteractor.ScreenStackNavigator screenStackNavigator = listenerHolder.getScreenStackNavigator();
		z0.c.a.t.j.J(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
		return screenStackNavigator;
	}

	@Override
	public AlertDialogFactory getAlertDialogFactory() {
		AlertDialogFactory alertDialogFactory = listenerHolder.getAlertDialogFactory();
		z0.c.a.t.j.J(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
		return alertDialogFactory;
	}

	@Override
	public Callback getCallback() {
		Callback callback = listenerHolder.getCallback();
		z0.c.a.t.j.J(callback, "Cannot return null from a non-@Nullable component method");
		return callback;
	}

	@Override
	public Activity getActivity() {
		Activity activity = listenerHolder.getActivity();
		z0.c.a.t.j.J(activity, "Cannot return null from a non-@Nullable component method");
		return activity;
	}

	@Override
	public WebBrowserPresenter.EximbayListener getEximbayListener() {
		// There is no check here, unlike the pass-through getters. The value comes from
		// CreatorListenerProvider, whose factory rejects a null interactor.
		return listenerProvider.get();
	}

	@Override
	public ThrowableCallback getThrowableCallback() {
		ThrowableCallback throwableCallback = listenerHolder.getThrowableCallback();
		z0.c.a.t.j.J(throwableCallback, "Cannot return null from a non-@Nullable component method");
		return throwableCallback;
	}

	@Override
	public SettingsResolver getSettingsResolver() {
		SettingsResolver settingsResolver = listenerHolder.getSettingsResolver();
		z0.c.a.t.j.J(settingsResolver, "Cannot return null from a non-@Nullable component method");
		return settingsResolver;
	}

	@Override
	public LoadingController getLoadingController() {
		LoadingController loadingController = listenerHolder.getLoadingController();
		z0.c.a.t.j.J(loadingController, "Cannot return null from a non-@Nullable component method");
		return loadingController;
	}

	@Override
	public Context getContext() {
		Context context = listenerHolder.getContext();
		z0.c.a.t.j.J(context, "Cannot return null from a non-@Nullable component method");
		return context;
	}

	@Override
	public ViewDetacher getViewDetacher() {
		ViewDetacher viewDetacher = listenerHolder.getViewDetacher();
		z0.c.a.t.j.J(viewDetacher, "Cannot return null from a non-@Nullable component method");
		return viewDetacher;
	}

	@Override
	public o<z0.k.a.a.w.a> getEventStream() {
		o<z0.k.a.a.w.a> eventStream = listenerHolder.getEventStream();
		z0.c.a.t.j.J(eventStream, "Cannot return null from a non-@Nullable component method");
		return eventStream;
	}

	@Override
	public ScreenStackContract getScreenStackContract() {
		ScreenStackContract screenStackContract = listenerHolder.getScreenStackContract();
		z0.c.a.t.j.J(screenStackContract, "Cannot return null from a non-@Nullable component method");
		return screenStackContract;
	}

	@Override
	public LifecycleEventSource getLifecycleEventSource() {
		LifecycleEventSource lifecycleEventSource = listenerHolder.getLifecycleEventSource();
		z0.c.a.t.j.J(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
		return lifecycleEventSource;
	}

	@Override
	public PermissionRequester getPermissionRequester() {
		PermissionRequester permissionRequester = listenerHolder.getPermissionRequester();
		z0.c.a.t.j.J(permissionRequester, "Cannot return null from a non-@Nullable component method");
		return permissionRequester;
	}

	@Override
	public ActivityResultHelper getActivityResultHelper() {
		ActivityResultHelper activityResultHelper = listenerHolder.getActivityResultHelper();
		z0.c.a.t.j.J(activityResultHelper, "Cannot return null from a non-@Nullable component method");
		return activityResultHelper;
	}

	@Override
	public KeyboardHeightProvider getKeyboardHeightProvider() {
		KeyboardHeightProvider keyboardHeightProvider = listenerHolder.getKeyboardHeightProvider();
		z0.c.a.t.j.J(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
		return keyboardHeightProvider;
	}

	@Override
	public ActivityRef getActivityRef() {
		ActivityRef activityRef = listenerHolder.getActivityRef();
		z0.c.a.t.j.J(activityRef, "Cannot return null from a non-@Nullable component method");
		return activityRef;
	}

	public PaymentMethodCreatorComponent(AppComponent parentComponent,
			PaymentMethodCreatorBuilder.Dependency listenerHolder, PaymentMethodCreatorInteractor interactor,
			PresenterHolder presenter, PaymentMethodCreatorView view,
			PaymentMethodCreatorBuilder.InitParams listener, ComponentModule componentModule) {
		this.presenter = presenter;
		this.listenerHolder = listenerHolder;
		this.parentComponent = parentComponent;
		this.listener = listener;

		// Wrapping this lets the router receive the component that created it. These three must be
		// assigned before the providers below, which capture these references when constructed; a
		// later assignment would leave them holding null.
		this.componentProvider = a1.b.c.a(this);
		this.viewProvider = a1.b.c.a(view);
		this.interactorProvider = a1.b.c.a(interactor);

		// Router and Eximbay listener are created once and then cached
		this.routerProvider = a1.b.a.b(new CreatorRouterProvider(componentProvider, viewProvider, interactorProvider));
		this.listenerProvider = a1.b.a.b(new CreatorListenerProvider(interactorProvider));
	}

	@Override
	public void inject(z0.k.a.a.g paymentMethodCreatorInteractor) {
		// Any other implementation fails this cast with ClassCastException before a single field
		// is set.
		PaymentMethodCreatorInteractor injectedInteractor =
				(PaymentMethodCreatorInteractor) paymentMethodCreatorInteractor;
				injectedInteractor.presenter = presenter;
				LoadingController loadingController = listenerHolder.getLoadingController();
				z0.c.a.t.j.J(loadingController, "Cannot return null from a non-@Nullable component method");
				injectedInteractor.loadingController = loadingController;
				z0.c.a.t.j.J(listenerHolder.getActivity(), "Cannot return null from a non-@Nullable component method");
				ActivityResultHelper activityResultHelper = listenerHolder.getActivityResultHelper();
				z0.c.a.t.j.J(activityResultHelper, "Cannot return null from a non-@Nullable component method");
				injectedInteractor.activityStarter = activityResultHelper;
				AlertDialogFactory alertDialogFactory = listenerHolder.getAlertDialogFactory();
				z0.c.a.t.j.J(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
				injectedInteractor.alertManager = alertDialogFactory;
				// The repository and the web-link factory come from the app-level component. Every
				// other injected value comes from the builder dependency.
				RiderRepository riderRepository = parentComponent.getRiderRepository();
				z0.c.a.t.j.J(riderRepository, "Cannot return null from a non-@Nullable component method");
				injectedInteractor.apiController = riderRepository;
				ThrowableCallback throwableCallback = listenerHolder.getThrowableCallback();
				z0.c.a.t.j.J(throwableCallback, "Cannot return null from a non-@Nullable component method");
				injectedInteractor.apiOnError = throwableCallback;
				Context context = listenerHolder.getContext();
				z0.c.a.t.j.J(context, "Cannot return null from a non-@Nullable component method");
				injectedInteractor.context = context;
				z0.c.a.t.j.J(parentComponent.getLocalRepository(), "Cannot return null from a non-@Nullable component method");
				PaymentMethodCreatorInteractor.Listener creatorListener = listenerHolder.getPaymentMethodCreatorListener();
				z0.c.a.t.j.J(creatorListener, "Cannot return null from a non-@Nullable component method");
				injectedInteractor.listener = creatorListener;
				WebLinkFactory webLinkFactory = parentComponent.getWebLinkFactory();
				z0.c.a.t.j.J(webLinkFactory, "Cannot return null from a non-@Nullable component method");
				// The analytics field receives the app-level WebLinkFactory.
				injectedInteractor.analytics = webLinkFactory;
	}

	/**
	 * Accepts Object, so a value that is not a PresenterHolder fails the cast with
	 * ClassCastException. On success the holder's listener becomes the InitParams given at
	 * construction, overwriting any earlier value.
	 */
	public void injectListener(Object presenterHolder) {
		((PresenterHolder) presenterHolder).listener = listener;
	}

}
