/*
 * Serves as the business payment profile creator's component. The constructor wraps the given
 * view, interactor and this component in providers, then builds cached providers for the router
 * and for three listeners, each an inner object of the given interactor. Most getters forward to
 * the parent and check its result for null on every call, while the three listener getters return
 * the cached objects. inject copies the presenter, parent values and app values into the
 * interactor. Because the router and listener factories read interactorProvider, it must be set in
 * the constructor before them.
 */
package app.payment.profile.creator.di;

import android.app.Activity;
import android.content.Context;

import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityResultHelper;
import app.core.AppSettings;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.payment.companyselector.CompanySelectorInteractor;
import app.payment.profile.email.EmailFormInteractor;
import app.payment.profile.name.NameFormInteractor;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideContext;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;


import kr.co.talvatix.tada.rider.root.main.payment.profile.create.BusinessPaymentProfileCreatorRouter;
import kr.co.talvatix.tada.rider.root.main.payment.profile.create.BusinessPaymentProfileCreatorView;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

public final class BusinessPaymentProfileCreatorComponent implements BusinessPaymentProfileCreatorBuilder.Component {
    /**
     * Holds this component itself; it is passed to the router so the router can reach the
     * component.
     */
    public Provider<BusinessPaymentProfileCreatorBuilder.Component> componentProvider;
    public Provider<EmailFormInteractor.Listener> emailFormListenerProvider;
    public Provider<CompanySelectorInteractor.Listener> companySelectorListenerProvider;
    public Provider<NameFormInteractor.Listener> nameFormListenerProvider;
    public Provider<BusinessPaymentProfileCreatorInteractor> interactorProvider;
    public final BusinessPaymentProfileCreatorBuilder.Parent parentComponent;
    /**
     * Kept as given and written into the interactor by inject; it is not wrapped in a provider.
     */
    public final Presenter presenter;
    /**
     * Used only by inject, for the rider repository and the context provider check.
     */
    public final AppComponent appComponent;
    public Provider<BusinessPaymentProfileCreatorView> viewProvider;
    public Provider<BusinessPaymentProfileCreatorRouter> routerProvider;

    public BusinessPaymentProfileCreatorComponent(AppComponent appComponent, BusinessPaymentProfileCreatorBuilder.Parent parent, BusinessPaymentProfileCreatorInteractor businessPaymentProfileCreatorInteractor, Presenter businessPaymentProfileCreatorPresenter, BusinessPaymentProfileCreatorView businessPaymentProfileCreatorView, BusinessPaymentProfileCreatorBuilder.InstanceHolder instanceHolder, BusinessPaymentProfileCreatorComponentBuilder businessPaymentProfileCreatorComponentBuilder) {
        this.presenter = businessPaymentProfileCreatorPresenter;
        this.parentComponent = parent;
        this.appComponent = appComponent;
        // The three InstanceFactory wrappers must be set first, because every factory built below
        // receives these provider fields as arguments when it is constructed.
        this.componentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(businessPaymentProfileCreatorView);
        this.interactorProvider = InstanceFactory.create(businessPaymentProfileCreatorInteractor);
        // Each DoubleCheck wrapper calls its factory on the first get and returns that same object
        // afterwards, so this component owns one router and one listener of each kind.
        this.routerProvider = DoubleCheck.provider(new BusinessPaymentProfileCreatorRouterProvider(this.componentProvider, this.viewProvider, this.interactorProvider));
        // All three listener factories share the same interactor provider, so every listener is an
        // inner object of the one interactor passed to the constructor.
        this.emailFormListenerProvider = DoubleCheck.provider(new EmailFormListenerProvider(this.interactorProvider));
        this.companySelectorListenerProvider = DoubleCheck.provider(new CompanySelectorListenerProvider(this.interactorProvider));
        this.nameFormListenerProvider = DoubleCheck.provider(new NameFormListenerProvider(this.interactorProvider));
    }

    @Override
    public MapLifecycleBinder getRouteSource() {
        // This getter and the ones like it ask the parent on every call and keep nothing. The
        // result goes to Preconditions.checkNotNull with the non-null component-method message before it is
        // returned.
        MapLifecycleBinder mapLifecycleBinder = this.parentComponent.getMapLifecycleBinder();
        Preconditions.checkNotNull(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
        return mapLifecycleBinder;
    }

    @Override
    public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
        // Forwards the parent's ScreenStackNavigator.
        ScreenStackInteractor.ScreenStackNavigator screenStackNavigator = this.parentComponent.getScreenStackNavigator();
        Preconditions.checkNotNull(screenStackNavigator, "Cannot return null from a non-@Nullable component method");
        return screenStackNavigator;
    }

    @Override
    public AlertDialogFactory getPlaceRepository() {
        // Forwards the parent's AlertDialogFactory.
        AlertDialogFactory alertDialogFactory = this.parentComponent.getAlertDialogFactory();
        Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
        return alertDialogFactory;
    }

    @Override
    public Callback getPreferences() {
        Callback callbackV4 = this.parentComponent.getCallback();
        Preconditions.checkNotNull(callbackV4, "Cannot return null from a non-@Nullable component method");
        return callbackV4;
    }

    @Override
    public void inject(com.uber.rib.core.Interactor interactor) {
        // The cast throws ClassCastException for any other com.uber.rib.core.Interactor type; this method only fills
        // fields of the creator interactor.
        BusinessPaymentProfileCreatorInteractor businessPaymentProfileCreatorInteractor = (BusinessPaymentProfileCreatorInteractor) interactor;
        // Fields are set in order, and each parent or app value is checked just before it is
        // assigned, so a null throws partway through. A null error handler, for example, leaves
        // presenter, loadingViewController and apiController set but apiOnError and listener
        // unset.
        businessPaymentProfileCreatorInteractor.presenter = this.presenter;
        LoadingController loadingController = this.parentComponent.getLoadingController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        businessPaymentProfileCreatorInteractor.loadingViewController = loadingController;
        // The rider repository comes from the app-wide component rather than the parent, and is
        // stored as apiController.
        RideContext riderRepository = this.appComponent.getRiderRepository();
        Preconditions.checkNotNull(riderRepository, "Cannot return null from a non-@Nullable component method");
        businessPaymentProfileCreatorInteractor.apiController = riderRepository;
        // Uses the same parent call that getApiErrorHandler below forwards.
        ThrowableCallback apiErrorHandler = this.parentComponent.getApiErrorHandler();
        Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        businessPaymentProfileCreatorInteractor.apiOnError = apiErrorHandler;
        // Only checked for null, not injected
        Preconditions.checkNotNull(this.parentComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        BusinessPaymentProfileCreatorInteractor.Listener listener = this.parentComponent.getCreatorListener();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
        businessPaymentProfileCreatorInteractor.listener = listener;
        // As with the context check above, the value is dropped. A null from the app component
        // still makes inject throw, after listener has already been set.
        Preconditions.checkNotNull(this.appComponent.getContextProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Activity getActivity() {
        // Forwards the parent's Activity; a null from the parent throws instead of being returned.
        Activity activity = this.parentComponent.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public ThrowableCallback getApiErrorHandler() {
        ThrowableCallback apiErrorHandler = this.parentComponent.getApiErrorHandler();
        Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        return apiErrorHandler;
    }

    @Override
    public NameFormInteractor.Listener getNameFormListener() {
        // Returns the one cached NameFormListener, built on first call from the interactor passed
        // to the constructor.
        return this.nameFormListenerProvider.get();
    }

    @Override
    public SettingsResolver getTrackingRegistry() {
        // Forwards the parent's SettingsResolver.
        SettingsResolver settingsResolver = this.parentComponent.getSettingsResolver();
        Preconditions.checkNotNull(settingsResolver, "Cannot return null from a non-@Nullable component method");
        return settingsResolver;
    }

    @Override
    public LoadingController getCameraController() {
        // Forwards the parent's LoadingController, the same source inject uses for the
        // interactor's loadingViewController.
        LoadingController loadingController = this.parentComponent.getLoadingController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        return loadingController;
    }

    @Override
    public Context getContext() {
        // This is the same parent context that inject checks but does not store.
        Context context = this.parentComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        ViewDetacher viewDetacher = this.parentComponent.getViewDetacher();
        Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
        return viewDetacher;
    }

    @Override
    public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
        // Passes the parent's Observable through as it is; no operators are added and nothing
        // subscribes here.
        Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> eventStream = this.parentComponent.getEventStream();
        Preconditions.checkNotNull(eventStream, "Cannot return null from a non-@Nullable component method");
        return eventStream;
    }

    @Override
    public ScreenStackContract getStateHolder() {
        ScreenStackContract screenStackContract = this.parentComponent.getScreenStackContract();
        Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
        return screenStackContract;
    }

    @Override
    public LifecycleEventSource getImageLoader() {
        // Forwards the parent's LifecycleEventSource.
        LifecycleEventSource lifecycleEventSource = this.parentComponent.getLifecycleEventSource();
        Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
        return lifecycleEventSource;
    }

    @Override
    public PermissionRequester getNavigator() {
        // Forwards the parent's PermissionRequester.
        PermissionRequester permissionRequester = this.parentComponent.getPermissionRequester();
        Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
        return permissionRequester;
    }

    @Override
    public ActivityResultHelper getSettings() {
        // Forwards the parent's ActivityResultHelper.
        ActivityResultHelper activityResultHelper = this.parentComponent.getActivityResultHelper();
        Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
        return activityResultHelper;
    }

    @Override
    public KeyboardHeightProvider getNotificationRouter() {
        // Forwards the parent's KeyboardHeightProvider.
        KeyboardHeightProvider keyboardHeightProvider = this.parentComponent.getKeyboardHeightProvider();
        Preconditions.checkNotNull(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
        return keyboardHeightProvider;
    }

    @Override
    public CompanySelectorInteractor.Listener getCompanySelectListener() {
        // Returns the cached CompanySelectorListener, an inner object bound to the creator
        // interactor; repeated calls give the same object.
        return this.companySelectorListenerProvider.get();
    }

    @Override
    public AppSettings getAppSettings() {
        // Forwards the parent's AppSettings.
        AppSettings appSettings = this.parentComponent.getAppSettings();
        Preconditions.checkNotNull(appSettings, "Cannot return null from a non-@Nullable component method");
        return appSettings;
    }

    @Override
    public EmailFormInteractor.Listener getEmailFormListener() {
        // Returns the cached EmailFormListener; repeated calls give the same object.
        return this.emailFormListenerProvider.get();
    }
}
