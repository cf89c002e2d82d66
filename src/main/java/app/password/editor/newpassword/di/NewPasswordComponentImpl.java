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
import app.passwordform.di.PasswordFormListener;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.ApiErrorHandler;
import app.rider.api.AppComponent;
import app.rider.api.RiderRepository;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;

import c1.a.a;

import io.reactivex.rxjava3.core.o;

import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.password.new_password.NewPasswordFormRouter;

import z0.c.a.t.j;
import z0.k.a.a.f_2;
import z0.k.a.a.g;

/**
 * Supplies the new-password form's dependencies. Most getters forward to parentComponent.
 * provideNewPasswordListener returns a listener bound to the interactor, and J fills the
 * interactor's fields. Every value taken from parentComponent or appDependencies goes through j.J
 * with the non-null message before it is returned or stored.
 */
public final class NewPasswordComponentImpl implements NewPasswordFormBuilder.NewPasswordDependency
{
	public final AppComponent                                appDependencies;
	public final NewPasswordFormBuilder.NewPasswordComponent parentComponent;
	public       a<NewPasswordFormBuilder.NewPasswordDependency> componentProvider;
	public       a<NewPasswordFormInteractor>                interactorProvider;
	public       a<NewPasswordFormRouter>                    routerProvider;
	public       a<ViewGroup>                                parentViewGroupProvider;
	public       a<PasswordFormListener>                     interactorBuilderBuilderProvider;
	public       a<f_2>                                      placeholderProvider;
	/**
	 * Kept only so that J can copy it into the interactor it receives.
	 */
	public final NewPasswordFormBuilder.InitParams           initParams;

	public NewPasswordComponentImpl(AppComponent appDependencies, NewPasswordFormBuilder.NewPasswordComponent parentComponent, NewPasswordFormInteractor interactor, ViewGroup parentViewGroup, NewPasswordFormBuilder.InitParams initParams, NewPasswordModule module)
	{
		this.parentComponent = parentComponent;
		this.appDependencies = appDependencies;
		this.initParams = initParams;

		placeholderProvider = a1.b.a.b(PlaceholderProvider.Holder.INSTANCE);

		// This wraps the component itself, so the router built by routerProvider receives this
		// object as its dependency.
		this.componentProvider = a1.b.c.a(this);

		// The interactor is not kept as a field. Only interactorProvider reaches it, and both the
		// router factory and InteractorBuilderProvider read it from there.
		this.interactorProvider = a1.b.c.a(interactor);
		this.parentViewGroupProvider = a1.b.c.a(parentViewGroup);

		// This must come after the three providers above are assigned.
		// NewPasswordFormRouterFactory stores the provider references in final fields when it is
		// constructed.
		routerProvider = a1.b.a.b(new NewPasswordFormRouterFactory(componentProvider,
				interactorProvider,
				parentViewGroupProvider));
		// This must follow the assignment of interactorProvider, because InteractorBuilderProvider
		// captures the provider reference when it is constructed.
		interactorBuilderBuilderProvider = a1.b.a.b(new InteractorBuilderProvider(interactorProvider));
	}

	@Override
	public void J(g instance)
	{
		// Any other g subtype makes this cast throw ClassCastException, so J must only receive a
		// NewPasswordFormInteractor.
		NewPasswordFormInteractor interactor = (NewPasswordFormInteractor) instance;
		interactor.presenter = placeholderProvider.get();

		LoadingController loadingController = parentComponent.getCameraController();
		j.J(loadingController, "Cannot return null from a non-@Nullable component method");
		interactor.loadingController = loadingController;
		// Here the repository is stored on the interactor. The password editor component only
		// checks it.
		RiderRepository apiController = appDependencies.getRiderRepository();
		j.J(apiController, "Cannot return null from a non-@Nullable component method");
		interactor.apiController = apiController;
		NewPasswordFormInteractor.Listener listener = parentComponent.listener();
		j.J(listener, "Cannot return null from a non-@Nullable component method");
		interactor.listener = listener;
		// This Context comes from appDependencies, while getContext() below returns
		// parentComponent's context. The interactor and callers of getContext() may therefore hold
		// different Context objects.
		Context context = appDependencies.getContext();
		j.J(context, "Cannot return null from a non-@Nullable component method");
		interactor.context = context;
		// initParams is assigned without the j.J check that the other fields get.
		interactor.initParams = initParams;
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
	 * This returns a PasswordInputListener bound to the interactor from interactorProvider, not
	 * the interactor itself.
	 */
	@Override
	public PasswordFormListener provideNewPasswordListener()
	{
		return interactorBuilderBuilderProvider.get();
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
