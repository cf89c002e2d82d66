/*
 * Supplies the new-password form's object graph. The constructor wraps the interactor, parent view
 * group and this object in Dagger providers, then builds a memoized router and a memoized password
 * input listener bound to the interactor. inject fills the interactor's presenter, loading
 * controller, API controller, listener, context and init params, taking the repository and context
 * from the app component and the rest from the parent. Every other getter forwards one parent
 * lookup and throws NullPointerException from Preconditions.checkNotNull when it yields null.
 */
package app.password.editor.newpassword.di;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.passwordform.di.PasswordFormPresenter.PasswordFormListener;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;



import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.password.new_password.NewPasswordFormRouter;

import com.uber.rib.core.EmptyPresenter;
import com.uber.rib.core.Interactor;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

public final class NewPasswordComponentImpl implements NewPasswordFormBuilder.NewPasswordFormDependency
{
	/**
	 * Source of the rider repository and the context that inject gives the interactor; all other
	 * lookups go to parentComponent.
	 */
	public final AppComponent                                appDependencies;
	public final NewPasswordFormBuilder.NewPasswordFormComponent parentComponent;
	public       Provider<NewPasswordFormBuilder.NewPasswordFormDependency> componentProvider;
	public       Provider<NewPasswordFormInteractor>                interactorProvider;
	public       Provider<NewPasswordFormRouter>                    routerProvider;
	public       Provider<ViewGroup>                                parentViewGroupProvider;
	/**
	 * Memoized, so provideNewPasswordListener hands out one PasswordInputListener per component,
	 * bound to the interactor given to the constructor.
	 */
	public       Provider<PasswordFormListener>                     interactorBuilderBuilderProvider;
	public       Provider<EmptyPresenter>                                      placeholderProvider;
	/**
	 * Passed to the interactor unchanged and without a null check, so a null here reaches the
	 * interactor as null.
	 */
	public final NewPasswordFormBuilder.InitParams           initParams;

	/**
	 * The interactor is not kept as a field; it can be reached only through interactorProvider.
	 */
	public NewPasswordComponentImpl(AppComponent appDependencies, NewPasswordFormBuilder.NewPasswordFormComponent parentComponent, NewPasswordFormInteractor interactor, ViewGroup parentViewGroup, NewPasswordFormBuilder.InitParams initParams)
	{
		this.parentComponent = parentComponent;
		this.appDependencies = appDependencies;
		this.initParams = initParams;

		// DoubleCheck caches the first EmptyPresenter, so repeated inject calls on this component
		// share it.
		placeholderProvider = DoubleCheck.provider(PlaceholderProvider.Holder.INSTANCE);

		// Lets the router factory receive this component through the same Provider interface as
		// its other inputs.
		this.componentProvider = InstanceFactory.create(this);

		this.interactorProvider = InstanceFactory.create(interactor);
		this.parentViewGroupProvider = InstanceFactory.create(parentViewGroup);

		// Both memoized providers are built last because their factories store interactorProvider,
		// and the router's factory also stores the component and view group providers, as they
		// stand now.
		routerProvider = DoubleCheck.provider(new NewPasswordFormRouterFactory(componentProvider,
				interactorProvider,
				parentViewGroupProvider));
		interactorBuilderBuilderProvider = DoubleCheck.provider(new InteractorBuilderProvider(interactorProvider));
	}

	@Override
	public void inject(Interactor instance)
	{
		// Throws ClassCastException if a different Interactor subtype arrives.
		NewPasswordFormInteractor interactor = (NewPasswordFormInteractor) instance;
		interactor.presenter = placeholderProvider.get();

		// Every value is null-checked before its field is written, so a null partway through
		// throws with the earlier fields already set. initParams, assigned last, has no check.
		LoadingController loadingController = parentComponent.getCameraController();
		Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
		interactor.loadingViewController = loadingController;
		RideContext apiController = appDependencies.getRiderRepository();
		Preconditions.checkNotNull(apiController, "Cannot return null from a non-@Nullable component method");
		// Unlike the password editor component, which only null-checks the repository, this one
		// stores it on the interactor.
		interactor.apiController = apiController;
		NewPasswordFormInteractor.NewPasswordFormListener listener = parentComponent.listener();
		Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
		interactor.listener = listener;
		// The interactor's context comes from the app component, while getContext() below returns
		// the parent component's context; these are separate lookups.
		Context context = appDependencies.getContext();
		Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
		interactor.context = context;
		interactor.initParams = initParams;
	}

	@Override
	public AlertDialogFactory getAlertDialogFactory()
	{
		// Each forwarding getter below queries the parent on every call and turns a null into a
		// NullPointerException with the shared message.
		AlertDialogFactory alertDialogFactory = parentComponent.getAlertDialogFactory();
		Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
		return alertDialogFactory;
	}

	@Override
	public ScreenStackInteractor.ScreenStackNavigator getScreenStackListener()
	{
		ScreenStackInteractor.ScreenStackNavigator screenStackListener = parentComponent.getScreenStackListener();
		Preconditions.checkNotNull(screenStackListener, "Cannot return null from a non-@Nullable component method");
		return screenStackListener;
	}

	@Override
	public KeyboardHeightProvider getNotificationRouter()
	{
		KeyboardHeightProvider keyboardHeightProvider = parentComponent.getNotificationRouter();
		Preconditions.checkNotNull(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
		return keyboardHeightProvider;
	}

	@Override
	public PasswordFormListener provideNewPasswordListener()
	{
		// Returns the cached listener; the first call creates it through
		// InteractorBuilderProvider.
		return interactorBuilderBuilderProvider.get();
	}

	@Override
	public ScreenStackContract getStateHolder()
	{
		ScreenStackContract stateHolder = parentComponent.getStateHolder();
		Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
		return stateHolder;
	}

	@Override
	public PermissionRequester getPermissionRequester()
	{
		PermissionRequester permissionRequester = parentComponent.getPermissionRequester();
		Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
		return permissionRequester;
	}

	@Override
	public ViewDetacher getViewDetacher()
	{
		ViewDetacher viewDetacher = parentComponent.getViewDetacher();
		Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
		return viewDetacher;
	}

	@Override
	public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream()
	{
		Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> eventStream = parentComponent.getEventStream();
		Preconditions.checkNotNull(eventStream, "Cannot return null from a non-@Nullable component method");
		return eventStream;
	}

	@Override
	public Context getContext()
	{
		// This is the parent component's context, not the app-component context that inject stores
		// on the interactor.
		Context context = parentComponent.getContext();
		Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
		return context;
	}

	@Override
	public LoadingController getCameraController()
	{
		// Same lookup that inject uses for the interactor's loading controller; it runs again on
		// every call, with no caching.
		LoadingController loadingController = parentComponent.getCameraController();
		Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
		return loadingController;
	}

	@Override
	public LifecycleEventSource getLifecycleEventSource()
	{
		LifecycleEventSource lifecycleEventSource = parentComponent.getLifecycleEventSource();
		Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
		return lifecycleEventSource;
	}

	@Override
	public Activity getActivity()
	{
		Activity activity = parentComponent.getActivity();
		Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
		return activity;
	}

	@Override
	public SettingsResolver getSettingsResolver()
	{
		SettingsResolver settingsResolver = parentComponent.getSettingsResolver();
		Preconditions.checkNotNull(settingsResolver, "Cannot return null from a non-@Nullable component method");
		return settingsResolver;
	}

	@Override
	public MapLifecycleBinder getMapLifecycleBinder()
	{
		MapLifecycleBinder mapLifecycleBinder = parentComponent.getMapLifecycleBinder();
		Preconditions.checkNotNull(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
		return mapLifecycleBinder;
	}

	@Override
	public ThrowableCallback getLocationPolicy()
	{
		ThrowableCallback apiErrorHandler = parentComponent.getLocationPolicy();
		Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
		return apiErrorHandler;
	}

	@Override
	public Callback getCallback()
	{
		Callback callback = parentComponent.getCallback();
		Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
		return callback;
	}

	@Override
	public ActivityRef getActivityRef()
	{
		ActivityRef activityRef = parentComponent.getActivityRef();
		Preconditions.checkNotNull(activityRef, "Cannot return null from a non-@Nullable component method");
		return activityRef;
	}

	@Override
	public ActivityResultHelper getActivityResultHelper()
	{
		ActivityResultHelper activityResultHelper = parentComponent.getActivityResultHelper();
		Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
		return activityResultHelper;
	}
}
