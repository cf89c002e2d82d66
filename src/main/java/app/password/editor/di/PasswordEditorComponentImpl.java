/*
 * Supplies the password editor screen's object graph. The constructor wraps the interactor, the
 * parent view group and this object itself in Dagger providers, then builds one memoized router
 * from them. inject fills the interactor's presenter, loading controller, listener and event
 * logger fields, taking most values from the parent component and the analytics logger from the
 * app component. Every other getter forwards one parent-component lookup and throws
 * NullPointerException from Preconditions.checkNotNull if that lookup yields null. The interactor
 * given to the constructor is also returned as the listener for the new-password and old-password
 * child forms, so those children report back to it.
 */
package app.password.editor.di;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.di.session.RideAnalytics;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.oldpassword.di.OldPasswordFormInteractor;
import app.password.editor.newpassword.di.NewPasswordFormInteractor;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;



import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.password.PasswordEditorRouter;

import com.uber.rib.core.EmptyPresenter;
import com.uber.rib.core.Interactor;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

public final class PasswordEditorComponentImpl implements PasswordEditorBuilder.PasswordEditorDependency
{
	/**
	 * Used only in inject, for the rider repository check and the ride analytics logger; every
	 * other lookup goes through parentComponent.
	 */
	public final AppComponent                                 appDependencies;
	public final PasswordEditorBuilder.PasswordEditorComponent parentComponent;
	/**
	 * Kept so that listener() and getListener() can hand this same interactor to both child forms
	 * as their callback target.
	 */
	public final PasswordEditorInteractor                     interactor;
	/**
	 * Yields this component, so the router is built with this object as its dependency argument.
	 */
	public       Provider<PasswordEditorBuilder.PasswordEditorDependency> componentProvider;
	public       Provider<PasswordEditorInteractor>                  interactorProvider;
	/**
	 * Assigned once in the constructor, after the three providers it is built from, because its
	 * factory captures them at that moment.
	 */
	public       Provider<PasswordEditorRouter>                      routerProvider;
	public       Provider<ViewGroup>                                 parentViewGroupProvider;
	/**
	 * Memoized by DoubleCheck: the first get() creates an EmptyPresenter, and every later inject
	 * on this component receives that same instance.
	 */
	public       Provider<EmptyPresenter>                                       placeholderProvider;

	public PasswordEditorComponentImpl(AppComponent appDependencies,
			PasswordEditorBuilder.PasswordEditorComponent parentComponent,
			PasswordEditorInteractor interactor,
			ViewGroup parentViewGroup)
	{
		this.parentComponent = parentComponent;
		this.appDependencies = appDependencies;
		this.interactor = interactor;
		placeholderProvider = DoubleCheck.provider(PlaceholderProvider.Holder.INSTANCE);

		// Wrapping this in InstanceFactory lets the router factory receive the component through
		// the same Provider interface as its other inputs.
		this.componentProvider = InstanceFactory.create(this);

		this.interactorProvider = InstanceFactory.create(interactor);
		this.parentViewGroupProvider = InstanceFactory.create(parentViewGroup);

		// Created last because the factory stores the three providers as they stand now.
		// DoubleCheck builds the router on the first get(), not here, and returns that one router
		// on every later call.
		routerProvider = DoubleCheck.provider(new PasswordEditorRouterFactory(componentProvider,
				interactorProvider,
				parentViewGroupProvider));
	}

	@Override
	public void inject(Interactor instance)
	{
		// Throws ClassCastException if a different Interactor subtype is passed in.
		PasswordEditorInteractor interactor = (PasswordEditorInteractor) instance;
		interactor.presenter = placeholderProvider.get();
		// Each value is null-checked before its field is written, so a null partway through throws
		// NullPointerException with the earlier fields already assigned.
		LoadingController loadingController = parentComponent.getCameraController();
		Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
		interactor.loadingViewController = loadingController;
		// These two are only checked, their values are not stored
		Preconditions.checkNotNull(appDependencies.getRiderRepository(), "Cannot return null from a non-@Nullable component method");
		Preconditions.checkNotNull(parentComponent.getLocationPolicy(), "Cannot return null from a non-@Nullable component method");
		PasswordEditorInteractor.PasswordEditorListener listener = parentComponent.passwordEditorListener();
		Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
		interactor.listener = listener;
		// Unlike the other injected values, the logger comes from the app component rather than
		// the parent.
		RideAnalytics eventLogger = appDependencies.getRideAnalytics();
		Preconditions.checkNotNull(eventLogger, "Cannot return null from a non-@Nullable component method");
		interactor.eventLogger = eventLogger;
	}

	@Override
	public AlertDialogFactory getAlertDialogFactory()
	{
		// Each forwarding getter below asks the parent component on every call and caches nothing.
		// It turns a null result into a NullPointerException with the same message.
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
	public NewPasswordFormInteractor.NewPasswordFormListener listener()
	{
		// Returns the interactor itself, so the new-password form's callbacks land in this
		// screen's interactor.
		return interactor;
	}

	@Override
	public OldPasswordFormInteractor.Listener getListener()
	{
		// Same interactor as listener(), here serving the old-password form.
		return interactor;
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
		Context context = parentComponent.getContext();
		Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
		return context;
	}

	@Override
	public LoadingController getCameraController()
	{
		// Same parent lookup that inject uses for the interactor's loading controller; it runs
		// again on each call.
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
