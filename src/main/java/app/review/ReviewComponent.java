/*
 * Assembles one review screen around a ReviewTipInteractor: the constructor keeps the presenter,
 * init params, subject holder and two dependency sources, and builds memoized providers for the
 * router and for two listener objects made from the interactor. Most getters forward a single
 * lookup to ReviewDependency and turn null into a NullPointerException, while getInteractor and
 * getInteractorListener return those memoized listeners. inject fills the interactor, injectView
 * gives the view its keyboard height source, and injectPresenter gives the presenter the same init
 * params the interactor receives.
 */
package app.review;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import javax.inject.Provider;

import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityRef;
import app.core.ActivityResultHelper;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapLifecycleBinder;
import app.payment.option.selector.PaymentOptionSelectorInteractor;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.PreferencesStore;
import app.rider.api.RideContext;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.ui.Callback;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dialogform.DialogFormListener;
import kr.co.talvatix.tada.rider.root.main.review.ReviewRouter;
import kr.co.talvatix.tada.rider.root.main.review.ReviewView;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

/**
 * Caches only the router and the two listeners; every other value is looked up again on each
 * getter or inject call.
 */
public final class ReviewComponent implements ReviewBuilder.ReviewComponent {

    /**
     * Set at construction and handed to the interactor as its presenter by inject.
     */
    public final ReviewPresenter presenter;
    /**
     * Shared by reference: inject gives it to the interactor and injectPresenter to the presenter.
     */
    public final ReviewInitParams initParams;
    public final AppComponent appComponent;
    public final ReviewBuilder.ReviewDependency dependency;
    /**
     * Given at construction and passed unchanged to the interactor as the last step of inject.
     */
    public final ReviewBuilder.ReviewSubjectHolder subjectHolder;
    public Provider<ReviewBuilder.ReviewComponent> componentProvider;
    public Provider<ReviewView> viewProvider;
    public Provider<ReviewTipInteractor> interactorProvider;
    public Provider<ReviewRouter> routerProvider;
    /**
     * Memoized via DoubleCheck and served by getInteractorListener; the object is a
     * PaymentOptionListener built on the interactor.
     */
    public Provider<PaymentOptionSelectorInteractor.PaymentOptionSelectorListener> paymentOptionListenerProvider;
    /**
     * Memoized via DoubleCheck and served by getInteractor; the object is a CustomCommentListener
     * built on the interactor.
     */
    public Provider<DialogFormListener> dialogFormListenerProvider;

    /**
     * The component, view and interactor providers are created first because the three DoubleCheck
     * providers below read them; none of the router or listeners is built until its first get.
     */
    public ReviewComponent(AppComponent appComponent, ReviewBuilder.ReviewDependency reviewDependency, ReviewTipInteractor reviewTipInteractor, ReviewPresenter reviewPresenter, ReviewView reviewView, ReviewInitParams reviewInitParams, ReviewBuilder.ReviewSubjectHolder reviewSubjectHolder) {
        this.presenter = reviewPresenter;
        this.dependency = reviewDependency;
        this.initParams = reviewInitParams;
        this.appComponent = appComponent;
        this.subjectHolder = reviewSubjectHolder;
        this.componentProvider = InstanceFactory.create(this);
        this.viewProvider = InstanceFactory.create(reviewView);
        this.interactorProvider = InstanceFactory.create(reviewTipInteractor);
        // Example: the first routerProvider.get() builds a ReviewRouter from this component, view
        // and interactor; later calls return that same router.
        this.routerProvider = DoubleCheck.provider(new ReviewRouterProvider(this.componentProvider, this.viewProvider, this.interactorProvider));
        this.paymentOptionListenerProvider = DoubleCheck.provider(new ReviewListProvider(this.interactorProvider));
        this.dialogFormListenerProvider = DoubleCheck.provider(new ReviewDetailProvider(this.interactorProvider));
    }

    /**
     * Shape shared by the forwarding getters: fetch from dependency, throw a NullPointerException
     * with the message when the value is null, otherwise return it unchanged.
     */
    @Override
    public SettingsResolver getTrackingRegistry() {
        SettingsResolver settingsResolver = this.dependency.getTrackingRegistry();
        Preconditions.checkNotNull(settingsResolver, "Cannot return null from a non-@Nullable component method");
        return settingsResolver;
    }

    @Override
    public PermissionRequester getNavigator() {
        PermissionRequester navigator = this.dependency.getNavigator();
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    @Override
    public ActivityResultHelper getSettings() {
        ActivityResultHelper settings = this.dependency.getSettings();
        Preconditions.checkNotNull(settings, "Cannot return null from a non-@Nullable component method");
        return settings;
    }

    @Override
    public AlertDialogFactory getPlaceRepository() {
        AlertDialogFactory placeRepository = this.dependency.getPlaceRepository();
        Preconditions.checkNotNull(placeRepository, "Cannot return null from a non-@Nullable component method");
        return placeRepository;
    }

    @Override
    public Context getContext() {
        Context context = this.dependency.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public MapLifecycleBinder getRouteSource() {
        MapLifecycleBinder routeSource = this.dependency.getRouteSource();
        Preconditions.checkNotNull(routeSource, "Cannot return null from a non-@Nullable component method");
        return routeSource;
    }

    @Override
    public ThrowableCallback getLocationPolicy() {
        ThrowableCallback locationPolicy = this.dependency.getLocationPolicy();
        Preconditions.checkNotNull(locationPolicy, "Cannot return null from a non-@Nullable component method");
        return locationPolicy;
    }

    /**
     * injectView assigns this same source to the view's keyboardHeightDetector.
     */
    @Override
    public KeyboardHeightProvider getNotificationRouter() {
        KeyboardHeightProvider notificationRouter = this.dependency.getNotificationRouter();
        Preconditions.checkNotNull(notificationRouter, "Cannot return null from a non-@Nullable component method");
        return notificationRouter;
    }

    /**
     * inject stores this value as the interactor's loadingViewController.
     */
    @Override
    public LoadingController getCameraController() {
        LoadingController cameraController = this.dependency.getCameraController();
        Preconditions.checkNotNull(cameraController, "Cannot return null from a non-@Nullable component method");
        return cameraController;
    }

    @Override
    public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getEventStream() {
        Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> eventStream = this.dependency.getEventStream();
        Preconditions.checkNotNull(eventStream, "Cannot return null from a non-@Nullable component method");
        return eventStream;
    }

    @Override
    public LifecycleEventSource getImageLoader() {
        LifecycleEventSource imageLoader = this.dependency.getImageLoader();
        Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
        return imageLoader;
    }

    @Override
    public ActivityRef getSessionManager() {
        ActivityRef sessionManager = this.dependency.getSessionManager();
        Preconditions.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
        return sessionManager;
    }

    @Override
    public ViewDetacher getDeviceInfo() {
        ViewDetacher deviceInfo = this.dependency.getDeviceInfo();
        Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
        return deviceInfo;
    }

    @Override
    public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
        ScreenStackInteractor.ScreenStackNavigator markerStyle = this.dependency.getMarkerStyle();
        Preconditions.checkNotNull(markerStyle, "Cannot return null from a non-@Nullable component method");
        return markerStyle;
    }

    @Override
    public ScreenStackContract getStateHolder() {
        ScreenStackContract stateHolder = this.dependency.getStateHolder();
        Preconditions.checkNotNull(stateHolder, "Cannot return null from a non-@Nullable component method");
        return stateHolder;
    }

    @Override
    public Callback getPreferences() {
        Callback preferences = this.dependency.getPreferences();
        Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
        return preferences;
    }

    @Override
    public Activity getActivity() {
        Activity activity = this.dependency.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    /**
     * Despite its name, returns the memoized CustomCommentListener, not the interactor; it is
     * built on the first call.
     */
    @Override
    public DialogFormListener getInteractor() {
        return this.dialogFormListenerProvider.get();
    }

    /**
     * Returns the memoized PaymentOptionListener, built on the first call.
     */
    @Override
    public PaymentOptionSelectorInteractor.PaymentOptionSelectorListener getInteractorListener() {
        return this.paymentOptionListenerProvider.get();
    }

    /**
     * Requires a ReviewTipInteractor, or the cast throws ClassCastException. Fields are set in the
     * order below; a null from any lookup throws a NullPointerException before the later fields
     * are set, so the subject holder, assigned last, stays unset whenever an earlier lookup fails.
     */
    @Override
    public void inject(com.uber.rib.core.Interactor interactor) {
        ReviewTipInteractor reviewTipInteractor = (ReviewTipInteractor) interactor;
        reviewTipInteractor.presenter = this.presenter;
        LoadingController cameraController = this.dependency.getCameraController();
        Preconditions.checkNotNull(cameraController, "Cannot return null from a non-@Nullable component method");
        reviewTipInteractor.loadingViewController = cameraController;
        Context context = this.dependency.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        reviewTipInteractor.context = context;
        reviewTipInteractor.initParams = this.initParams;
        // Preferences and the ride context come from the app-wide component, the rest from
        // dependency.
        PreferencesStore preferencesStore = this.appComponent.getPreferencesStore();
        Preconditions.checkNotNull(preferencesStore, "Cannot return null from a non-@Nullable component method");
        reviewTipInteractor.prefs = preferencesStore;
        RideContext riderRepository = this.appComponent.getRiderRepository();
        Preconditions.checkNotNull(riderRepository, "Cannot return null from a non-@Nullable component method");
        reviewTipInteractor.apiController = riderRepository;
        // The listener is whatever dependency.getPresenter() returns, typed as
        // ReviewTipInteractor.Listener.
        ReviewTipInteractor.Listener listener = this.dependency.getPresenter();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable component method");
        reviewTipInteractor.listener = listener;
        Preconditions.checkNotNull(this.dependency.getLocationPolicy(), "Cannot return null from a non-@Nullable component method");
        AlertDialogFactory placeRepository = this.dependency.getPlaceRepository();
        Preconditions.checkNotNull(placeRepository, "Cannot return null from a non-@Nullable component method");
        reviewTipInteractor.alertManager = placeRepository;
        Preconditions.checkNotNull(this.dependency.getMarkerStyle(), "Cannot return null from a non-@Nullable component method");
        reviewTipInteractor.subjectHolder = this.subjectHolder;
    }

    /**
     * Requires a ReviewView, else ClassCastException; it only sets keyboardHeightDetector, from
     * the same source getNotificationRouter returns.
     */
    public void injectView(View view) {
        ReviewView reviewView = (ReviewView) view;
        KeyboardHeightProvider notificationRouter = this.dependency.getNotificationRouter();
        Preconditions.checkNotNull(notificationRouter, "Cannot return null from a non-@Nullable component method");
        reviewView.keyboardHeightDetector = notificationRouter;
    }

    /**
     * Casts its argument to ReviewPresenter and gives it the constructor's init params, the same
     * object inject assigns to the interactor.
     */
    public void injectPresenter(Object obj) {
        ((ReviewPresenter) obj).initParams = this.initParams;
        Preconditions.checkNotNull(this.dependency.getContext(), "Cannot return null from a non-@Nullable component method");
    }
}
