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
import app.rider.api.ApiErrorHandler;
import app.rider.api.AppComponent;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;

import c1.a.a;

import io.reactivex.rxjava3.core.o;

import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.password.PasswordEditorRouter;

import z0.c.a.t.j;
import z0.k.a.a.f_2;
import z0.k.a.a.g;

/**
 * Supplies the password editor's dependencies. Most getters forward to parentComponent. The two
 * form listener getters return the interactor itself, and J fills the interactor's fields. Every
 * value taken from parentComponent or appDependencies goes through j.J with the non-null message
 * before it is returned or stored.
 */
public final class PasswordEditorComponentImpl implements PasswordEditorBuilder.PasswordEditorDependency
{
	public final AppComponent                                 appDependencies;
	public final PasswordEditorBuilder.PasswordEditorComponent parentComponent;
	public final PasswordEditorInteractor                     interactor;
	/**
	 * These providers are set once, in the constructor. routerProvider is built from the three
	 * providers listed before it.
	 */
	public       a<PasswordEditorBuilder.PasswordEditorDependency> componentProvider;
	public       a<PasswordEditorInteractor>                  interactorProvider;
	public       a<PasswordEditorRouter>                      routerProvider;
	public       a<ViewGroup>                                 parentViewGroupProvider;
	public       a<f_2>                                       placeholderProvider;

	public PasswordEditorComponentImpl(AppComponent appDependencies,
			PasswordEditorBuilder.PasswordEditorComponent parentComponent,
			PasswordEditorInteractor interactor,
			ViewGroup parentViewGroup,
			PasswordEditorModule module)
	{
		this.parentComponent = parentComponent;
		this.appDependencies = appDependencies;
		this.interactor = interactor;
		// placeholderProvider does not depend on the other providers, so its position in the
		// constructor does not matter.
		placeholderProvider = a1.b.a.b(PlaceholderProvider.Holder.INSTANCE);

		// This wraps the component itself, so the router built by routerProvider receives this
		// object as its dependency.
		this.componentProvider = a1.b.c.a(this);

		// These three must be assigned before routerProvider is built. PasswordEditorRouterFactory
		// copies the provider references into final fields when it is constructed, so a provider
		// assigned later would never reach it.
		this.interactorProvider = a1.b.c.a(interactor);
		this.parentViewGroupProvider = a1.b.c.a(parentViewGroup);

		routerProvider = a1.b.a.b(new PasswordEditorRouterFactory(componentProvider,
				interactorProvider,
				parentViewGroupProvider));
	}

	@Override
	public void J(g instance)
	{
		// Any other g subtype makes this cast throw ClassCastException, so J must only receive a
		// PasswordEditorInteractor.
		PasswordEditorInteractor interactor = (PasswordEditorInteractor) instance;
		// presenter comes from placeholderProvider, not from parentComponent or appDependencies.
		interactor.presenter = placeholderProvider.get();
		// This is the same source that getCameraController() below forwards to.
		LoadingController loadingController = parentComponent.getCameraController();
		j.J(loadingController, "Cannot return null from a non-@Nullable component method");
		interactor.loadingController = loadingController;
		// These two are only checked, their values are not stored
		j.J(appDependencies.getRiderRepository(), "Cannot return null from a non-@Nullable component method");
		j.J(parentComponent.getLocationPolicy(), "Cannot return null from a non-@Nullable component method");
		// The listener comes from parentComponent, but eventLogger below comes from
		// appDependencies.
		PasswordEditorInteractor.Listener listener = parentComponent.passwordEditorListener();
		j.J(listener, "Cannot return null from a non-@Nullable component method");
		interactor.listener = listener;
		RideAnalytics eventLogger = appDependencies.getRideAnalytics();
		j.J(eventLogger, "Cannot return null from a non-@Nullable component method");
		interactor.eventLogger = eventLogger;
	}

	@Override
	public AlertDialogFactory getAlertDialogFactory()
	{
		AlertDialogFactory alertDialogFactory = parentComponent.getAlertDialogFactory();
		j.J(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
		return alertDialogFactory;
	}

	@Override
	public ScreenStackInteractor.Listener getScreenStackListener()
	{
		ScreenStackInteractor.Listener screenStackListener = parentComponent.getScreenStackListener();
		j.J(screenStackListener, "Cannot return null from a non-@Nullable component method");
		return screenStackListener;
	}

	@Override
	public KeyboardHeightProvider getNotificationRouter()
	{
		KeyboardHeightProvider keyboardHeightProvider = parentComponent.getNotificationRouter();
		j.J(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
		return keyboardHeightProvider;
	}

	/**
	 * Both form listener getters return the interactor passed to the constructor. So the
	 * new-password and old-password forms report to the same object that interactorProvider hands
	 * to the router.
	 */
	@Override
	public NewPasswordFormInteractor.Listener listener()
	{
		return interactor;
	}

	@Override
	public OldPasswordFormInteractor.Listener getListener()
	{
		return interactor;
	}

	@Override
	public ScreenStackContract getStateHolder()
	{
		ScreenStackContract stateHolder = parentComponent.getStateHolder();
		j.J(stateHolder, "Cannot return null from a non-@Nullable component method");
		return stateHolder;
	}

	@Override
	public PermissionRequester getPermissionRequester()
	{
		PermissionRequester permissionRequester = parentComponent.getPermissionRequester();
		j.J(permissionRequester, "Cannot return null from a non-@Nullable component method");
		return permissionRequester;
	}

	@Override
	public ViewDetacher getViewDetacher()
	{
		ViewDetacher viewDetacher = parentComponent.getViewDetacher();
		j.J(viewDetacher, "Cannot return null from a non-@Nullable component method");
		return viewDetacher;
	}

	@Override
	public o<z0.k.a.a.w.a> getEventStream()
	{
		o<z0.k.a.a.w.a> eventStream = parentComponent.getEventStream();
		j.J(eventStream, "Cannot return null from a non-@Nullable component method");
		return eventStream;
	}

	@Override
	public Context getContext()
	{
		Context context = parentComponent.getContext();
		j.J(context, "Cannot return null from a non-@Nullable component method");
		return context;
	}

	@Override
	public LoadingController getCameraController()
	{
		LoadingController loadingController = parentComponent.getCameraController();
		j.J(loadingController, "Cannot return null from a non-@Nullable component method");
		return loadingController;
	}

	@Override
	public LifecycleEventSource getLifecycleEventSource()
	{
		LifecycleEventSource lifecycleEventSource = parentComponent.getLifecycleEventSource();
		j.J(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
		return lifecycleEventSource;
	}

	@Override
	public Activity getActivity()
	{
		Activity activity = parentComponent.getActivity();
		j.J(activity, "Cannot return null from a non-@Nullable component method");
		return activity;
	}

	@Override
	public SettingsResolver getSettingsResolver()
	{
		SettingsResolver settingsResolver = parentComponent.getSettingsResolver();
		j.J(settingsResolver, "Cannot return null from a non-@Nullable component method");
		return settingsResolver;
	}

	@Override
	public MapLifecycleBinder getMapLifecycleBinder()
	{
		MapLifecycleBinder mapLifecycleBinder = parentComponent.getMapLifecycleBinder();
		j.J(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
		return mapLifecycleBinder;
	}

	@Override
	public ApiErrorHandler getLocationPolicy()
	{
		ApiErrorHandler apiErrorHandler = parentComponent.getLocationPolicy();
		j.J(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
		return apiErrorHandler;
	}

	@Override
	public Callback getCallback()
	{
		Callback callback = parentComponent.getCallback();
		j.J(callback, "Cannot return null from a non-@Nullable component method");
		return callback;
	}

	@Override
	public ActivityRef getActivityRef()
	{
		ActivityRef activityRef = parentComponent.getActivityRef();
		j.J(activityRef, "Cannot return null from a non-@Nullable component method");
		return activityRef;
	}

	@Override
	public ActivityResultHelper getActivityResultHelper()
	{
		ActivityResultHelper activityResultHelper = parentComponent.getActivityResultHelper();
		j.J(activityResultHelper, "Cannot return null from a non-@Nullable component method");
		return activityResultHelper;
	}
}
