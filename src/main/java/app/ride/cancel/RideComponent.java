/*
 * Wires the ride-cancel scope: the constructor builds one provider per dependency, and the
 * interface getters and inject() read from those providers. Values from the app component and the
 * parent dependency are fetched again on each call. The interactor, init params, parent view and
 * this component are fixed instances. The ride state, session, router, presenter and listeners are
 * memoized, so each component builds them at most once. The ride state must exist before the
 * session that takes it, and inject() fills a RideInteractor's fields from these same sources.
 */
package app.ride.cancel;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;


import app.alert.AlertDialogFactory;
import app.codeform.input.KeyboardHeightProvider;
import app.codeform.input.LoadingController;
import app.core.ActivityResultHelper;
import app.lifecycle.LifecycleEventSource;
import app.location.settings.SettingsResolver;
import app.map.overlay.MapPointerListener;
import app.permission.request.PermissionRequester;
import app.rib.detach.ViewDetacher;
import app.ride.bizreason.CloseListener;
import app.ride.cancel.matched.PickupPresenter;
import app.ride.canceled.animation.CanceledInteractor;
import app.di.RideRepository;
import app.ride.reviewtip.RideReviewInteractor;
import app.rider.api.ThrowableCallback;
import app.rider.api.AppComponent;
import app.rider.api.RideSession;
import app.rider.api.RideStateHolder;
import app.rider.api.RiderCrypto;
import app.rider.api.RideContext;
import app.rider.api.PreferencesStore;
import app.ride.state.RidePreferences;
import app.rider.screenstack.v2.ScreenStackInteractor;
import app.screen.transition.ScreenStackContract;
import app.core.ActivityRef;
import app.ui.Callback;
import app.di.BoolCombiner;
import app.map.overlay.MapLifecycleBinder;
import app.rider.main.MainInteractor;
import app.rider.main.MainViewBuilder;
import ride.couponupdater.RideCouponUpdaterCallbacks;
import ride.payment.updater.RidePaymentUpdaterListener;
import ride.pending.PendingPresenter;

import kr.co.talvatix.tada.rider.root.main.ride.RideRouter;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Observable;

public final class RideComponent implements RideCancelBuilder.CancelScope {
    /**
     * Parent dependency. Most getters below pass its values through and throw if it returns null.
     */
    public final RideCancelBuilder.RideCancelDependency dependency;
    /**
     * Supplies the context, preferences, crypto, Moshi and repository values used by the providers
     * and by inject().
     */
    public final AppComponent appComponent;
    /**
     * Refers to the same object that initParamsProvider wraps.
     */
    public final RideCancelBuilder.InitParams initParams;
    public Provider<com.uber.rib.core.EmptyPresenter> presenterProvider;
    public Provider<Context> contextProvider;
    /**
     * Not memoized: each get() calls appComponent.riderState() again, so callers receive whatever
     * the app component returns at that moment.
     */
    public Provider<PreferencesStore> riderStateProvider;
    public Provider<RiderCrypto> riderCryptoProvider;
    public Provider<Moshi> moshiProvider;
    public Provider<LifecycleEventSource> lifecycleEventSourceProvider;
    public Provider<RideInteractor> rideInteractorProvider;
    public Provider<RideCancelBuilder.InitParams> initParamsProvider;
    /**
     * Memoized: the first get() builds the state and starts its update subscription. Later calls
     * return that same state, so the session and the interactor share it.
     */
    public Provider<RideRepository.RideState> rideStateProvider;
    /**
     * Memoized session. Its first get() also forces rideStateProvider, so the ride-state
     * subscription starts no later than the session.
     */
    public Provider<RideSession> rideSessionProvider;
    /**
     * Wraps this component itself, which the router receives as its scope.
     */
    public Provider<RideCancelBuilder.CancelScope> cancelScopeProvider;
    public Provider<ViewGroup> parentViewGroupProvider;
    public Provider<RideRouter> rideRouterProvider;
    public Provider<PendingPresenter.Listener> pendingListenerProvider;
    public Provider<PickupPresenter.PickupListener> pickupListenerProvider;
    public Provider<RideReviewInteractor.Listener> reviewListenerProvider;
    public Provider<CanceledInteractor.CanceledListener> canceledListenerProvider;
    public Provider<RideStateHolder> rideStateHolderProvider;
    public Provider<RidePaymentUpdaterListener> paymentUpdaterListenerProvider;
    public Provider<RideCouponUpdaterCallbacks> couponUpdaterCallbacksProvider;
    public Provider<CloseListener> closeListenerProvider;

    /**
     * Order matters here: each provider is built only from providers created above it. For
     * example, the session factory takes rideStateProvider, which must already be assigned, and
     * the state-holder factory takes rideSessionProvider. Nothing is fetched in the constructor;
     * each value is produced on its first get().
     */
    public RideComponent(RideIdHolder rideIdHolder, AppComponent appComponent, RideCancelBuilder.RideCancelDependency dependency, RideInteractor rideInteractor, ViewGroup parentViewGroup, RideCancelBuilder.InitParams initParams) {
        this.dependency = dependency;
        this.appComponent = appComponent;
        this.initParams = initParams;
        // One presenter per component, created lazily from the shared factory instance.
        this.presenterProvider = DoubleCheck.provider(EmptyFactory.Holder.INSTANCE);
        this.contextProvider = new ContextSource(appComponent);
        this.riderStateProvider = new PrefsSource(appComponent);
        this.riderCryptoProvider = new CryptoPrefsSource(appComponent);
        this.moshiProvider = new MoshiSource(appComponent);
        this.lifecycleEventSourceProvider = new LifecycleProviderSource(dependency);
        // The interactor passed in is the one every listener factory binds its inner objects to,
        // and the one whose updates feed the ride state.
        this.rideInteractorProvider = InstanceFactory.create(rideInteractor);
        this.initParamsProvider = InstanceFactory.create(initParams);
        this.rideStateProvider = DoubleCheck.provider(new CurrentRideStreamFactory(this.rideInteractorProvider, this.riderStateProvider, this.initParamsProvider));
        this.rideSessionProvider = DoubleCheck.provider(new GrpcControllerFactory(rideIdHolder, this.contextProvider, this.riderStateProvider, this.riderCryptoProvider, this.moshiProvider, this.lifecycleEventSourceProvider, this.rideStateProvider));
        // The router reads this component only when rideRouterProvider is first asked for a value.
        this.cancelScopeProvider = InstanceFactory.create(this);
        this.parentViewGroupProvider = InstanceFactory.create(parentViewGroup);
        this.rideRouterProvider = DoubleCheck.provider(new RideRouterFactory(this.cancelScopeProvider, this.rideInteractorProvider, this.parentViewGroupProvider));
        this.pendingListenerProvider = DoubleCheck.provider(new PendingListenerFactory(this.rideInteractorProvider));
        this.pickupListenerProvider = DoubleCheck.provider(new PickupListenerFactory(this.rideInteractorProvider));
        this.reviewListenerProvider = DoubleCheck.provider(new ReviewListenerFactory(this.rideInteractorProvider));
        this.canceledListenerProvider = DoubleCheck.provider(new CanceledListenerFactory(this.rideInteractorProvider));
        // Asking for the state holder builds the session, and through it the ride state, if they
        // do not exist yet.
        this.rideStateHolderProvider = DoubleCheck.provider(new ProvideGrpcServiceFactory(this.rideSessionProvider));
        this.paymentUpdaterListenerProvider = DoubleCheck.provider(new PaymentUpdaterListenerFactory(this.rideInteractorProvider));
        this.couponUpdaterCallbacksProvider = DoubleCheck.provider(new CouponUpdaterCallbacksFactory(this.rideInteractorProvider));
        this.closeListenerProvider = DoubleCheck.provider(new CloseListenerFactory(this.rideInteractorProvider));
    }

    /**
     * These getter names do not match their return types. Each returns the memoized object of its
     * type, so repeated calls give the same instance.
     */
    @Override
    public RidePaymentUpdaterListener getRideDetailView() {
        return this.paymentUpdaterListenerProvider.get();
    }

    @Override
    public PendingPresenter.Listener getRideTracker() {
        return this.pendingListenerProvider.get();
    }

    @Override
    public PickupPresenter.PickupListener rideCancelDialogFactory() {
        return this.pickupListenerProvider.get();
    }

    /**
     * The first call here creates the session and the ride state, starting the ride-state
     * subscription.
     */
    @Override
    public RideStateHolder getRouter() {
        return this.rideStateHolderProvider.get();
    }

    @Override
    public CanceledInteractor.CanceledListener getListener() {
        return this.canceledListenerProvider.get();
    }

    @Override
    public RideReviewInteractor.Listener getListener4() {
        return this.reviewListenerProvider.get();
    }

    @Override
    public RideCouponUpdaterCallbacks getCallbacks() {
        return this.couponUpdaterCallbacksProvider.get();
    }

    @Override
    public CloseListener closeListener() {
        return this.closeListenerProvider.get();
    }

    /**
     * Getters of this kind pass the parent dependency's value through unchanged. They fetch it on
     * every call and throw if it is null.
     */
    @Override
    public Activity getActivity() {
        Activity activity = this.dependency.activity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public AlertDialogFactory getPlaceRepository() {
        AlertDialogFactory alertDialogFactory = this.dependency.alertDialogFactory();
        Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
        return alertDialogFactory;
    }

    @Override
    public Callback getAppIdProvider() {
        Callback callback = this.dependency.callback();
        Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable component method");
        return callback;
    }

    @Override
    public Callback getPreferences() {
        Callback preferences = this.dependency.getPreferences();
        Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
        return preferences;
    }

    /**
     * Returns the same memoized state as getRideDataSource, without the null check. The factory
     * either returns a new state or throws, so both getters give one object.
     */
    @Override
    public RideRepository.RideState navigator() {
        return this.rideStateProvider.get();
    }

    @Override
    public RideRepository.RideState getRideDataSource() {
        RideRepository.RideState rideDataSource = this.rideStateProvider.get();
        Preconditions.checkNotNull(rideDataSource, "Cannot return null from a non-@Nullable component method");
        return rideDataSource;
    }

    @Override
    public ScreenStackInteractor getScreenStackInteractor() {
        ScreenStackInteractor screenStackInteractor = this.dependency.screenStackInteractor();
        Preconditions.checkNotNull(screenStackInteractor, "Cannot return null from a non-@Nullable component method");
        return screenStackInteractor;
    }

    @Override
    public ThrowableCallback getApiErrorHandler() {
        ThrowableCallback apiErrorHandler = this.dependency.apiErrorHandler();
        Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        return apiErrorHandler;
    }

    @Override
    public RideInteractor.RideListener getRideFlowNotifier() {
        RideInteractor.RideListener rideFlowNotifier = this.dependency.cancelFlow();
        Preconditions.checkNotNull(rideFlowNotifier, "Cannot return null from a non-@Nullable component method");
        return rideFlowNotifier;
    }

    @Override
    public PermissionRequester getPermissionRequester() {
        PermissionRequester permissionRequester = this.dependency.permissionRequester();
        Preconditions.checkNotNull(permissionRequester, "Cannot return null from a non-@Nullable component method");
        return permissionRequester;
    }

    @Override
    public MapPointerListener getMapPointerListener() {
        MapPointerListener mapPointerListener = this.dependency.mapPointerListener();
        Preconditions.checkNotNull(mapPointerListener, "Cannot return null from a non-@Nullable component method");
        return mapPointerListener;
    }

    /**
     * Reads the preferences store through riderStateProvider, so each call asks the app component
     * again and then takes its ride handler.
     */
    @Override
    public RidePreferences getActiveRideDataSaver() {
        RidePreferences activeRideDataSaver = this.riderStateProvider.get().getRideHandler();
        Preconditions.checkNotNull(activeRideDataSaver, "Cannot return null from a non-@Nullable component method");
        return activeRideDataSaver;
    }

    @Override
    public ViewDetacher getViewDetacher() {
        ViewDetacher viewDetacher = this.dependency.viewDetacher();
        Preconditions.checkNotNull(viewDetacher, "Cannot return null from a non-@Nullable component method");
        return viewDetacher;
    }

    @Override
    public LoadingController getLoadingController() {
        LoadingController loadingController = this.dependency.loadingController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        return loadingController;
    }

    /**
     * Comes from the parent dependency, whereas contextProvider, which feeds the session, reads
     * the app component's appContext(). The two may be different objects.
     */
    @Override
    public Context getContext() {
        Context context = this.dependency.context();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public ActivityResultHelper getActivityResultHelper() {
        ActivityResultHelper activityResultHelper = this.dependency.activityResultHelper();
        Preconditions.checkNotNull(activityResultHelper, "Cannot return null from a non-@Nullable component method");
        return activityResultHelper;
    }

    @Override
    public Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> getActivityLifecycle() {
        Observable<com.uber.rib.core.lifecycle.ActivityCallbackEvent> activityLifecycle = this.dependency.activityLifecycle();
        Preconditions.checkNotNull(activityLifecycle, "Cannot return null from a non-@Nullable component method");
        return activityLifecycle;
    }

    @Override
    public ScreenStackContract getScreenStackContract() {
        ScreenStackContract screenStackContract = this.dependency.screenStackContract();
        Preconditions.checkNotNull(screenStackContract, "Cannot return null from a non-@Nullable component method");
        return screenStackContract;
    }

    /**
     * Uses the same dependency method as lifecycleEventSourceProvider. The session keeps the value
     * it received when it was built, while this getter asks again on each call.
     */
    @Override
    public LifecycleEventSource getActivityLifecycleProvider() {
        LifecycleEventSource lifecycleEventSource = this.dependency.activityLifecycleProvider();
        Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
        return lifecycleEventSource;
    }

    @Override
    public SettingsResolver getSettingsResolver() {
        SettingsResolver settingsResolver = this.dependency.settingsResolver();
        Preconditions.checkNotNull(settingsResolver, "Cannot return null from a non-@Nullable component method");
        return settingsResolver;
    }

    @Override
    public ActivityRef getActivityRef() {
        ActivityRef activityRef = this.dependency.activityRef();
        Preconditions.checkNotNull(activityRef, "Cannot return null from a non-@Nullable component method");
        return activityRef;
    }

    @Override
    public KeyboardHeightProvider getKeyboardHeightProvider() {
        KeyboardHeightProvider keyboardHeightProvider = this.dependency.keyboardHeightProvider();
        Preconditions.checkNotNull(keyboardHeightProvider, "Cannot return null from a non-@Nullable component method");
        return keyboardHeightProvider;
    }

    // The values the children's dependencies ask for that only the parent dependency holds; each
    // call asks the dependency again, like the getters above.
    @Override
    public MainInteractor.DrawerController analytics() {
        MainInteractor.DrawerController drawerController = this.dependency.analytics();
        Preconditions.checkNotNull(drawerController, "Cannot return null from a non-@Nullable component method");
        return drawerController;
    }

    @Override
    public MainViewBuilder.AddressedLocationStream rideStore() {
        MainViewBuilder.AddressedLocationStream rideStore = this.dependency.rideStore();
        Preconditions.checkNotNull(rideStore, "Cannot return null from a non-@Nullable component method");
        return rideStore;
    }

    @Override
    public BoolCombiner apiClient() {
        BoolCombiner apiClient = this.dependency.apiClient();
        Preconditions.checkNotNull(apiClient, "Cannot return null from a non-@Nullable component method");
        return apiClient;
    }

    @Override
    public MapLifecycleBinder getRouteSource() {
        MapLifecycleBinder mapLifecycleBinder = this.dependency.getRouteSource();
        Preconditions.checkNotNull(mapLifecycleBinder, "Cannot return null from a non-@Nullable component method");
        return mapLifecycleBinder;
    }

    @Override
    public ScreenStackInteractor.ScreenStackNavigator getMarkerStyle() {
        ScreenStackInteractor.ScreenStackNavigator navigator = this.dependency.getMarkerStyle();
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    // Members injection for the ride interactor.
    @Override
    public void inject(com.uber.rib.core.Interactor interactor) {
        RideInteractor rideInteractor = (RideInteractor) interactor;

        rideInteractor.presenter = this.presenterProvider.get();
        LoadingController loadingController = this.dependency.loadingController();
        Preconditions.checkNotNull(loadingController, "Cannot return null from a non-@Nullable component method");
        rideInteractor.loadingViewController = loadingController;
        // Activity, context and the ride handler are checked for null but not stored. A null from
        // any of them stops injection partway, with the earlier fields already set.
        Preconditions.checkNotNull(this.dependency.activity(), "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull(this.dependency.context(), "Cannot return null from a non-@Nullable component method");
        // Read from the app component directly rather than through riderStateProvider; both paths
        // reach appComponent.riderState().
        PreferencesStore riderState = this.appComponent.riderState();
        Preconditions.checkNotNull(riderState, "Cannot return null from a non-@Nullable component method");
        rideInteractor.prefs = riderState;
        Preconditions.checkNotNull(this.getActiveRideDataSaver(), "Cannot return null from a non-@Nullable component method");
        RideInteractor.RideListener rideListener = this.dependency.cancelFlow();
        Preconditions.checkNotNull(rideListener, "Cannot return null from a non-@Nullable component method");
        rideInteractor.listener = rideListener;
        // The session is taken before rideStream. Its first get() builds the ride state as well,
        // so both fields end up sharing one RideState.
        rideInteractor.grpcController = this.rideSessionProvider.get();
        rideInteractor.rideStream = this.rideStateProvider.get();
        RideContext riderRepository = this.appComponent.riderRepository();
        Preconditions.checkNotNull(riderRepository, "Cannot return null from a non-@Nullable component method");
        rideInteractor.apiController = riderRepository;
        AlertDialogFactory alertDialogFactory = this.dependency.alertDialogFactory();
        Preconditions.checkNotNull(alertDialogFactory, "Cannot return null from a non-@Nullable component method");
        rideInteractor.alertManager = alertDialogFactory;
        ThrowableCallback apiErrorHandler = this.dependency.apiErrorHandler();
        Preconditions.checkNotNull(apiErrorHandler, "Cannot return null from a non-@Nullable component method");
        rideInteractor.apiOnError = apiErrorHandler;
    }

    /**
     * Adapts the parent dependency's lifecycle source to a Provider. It is not memoized, so each
     * get() asks the dependency again and rejects null.
     */
    public static class LifecycleProviderSource implements Provider {
        public final RideCancelBuilder.RideCancelDependency dependency;

        public LifecycleProviderSource(RideCancelBuilder.RideCancelDependency dependency) {
            this.dependency = dependency;
        }

        @Override
        public Object get() {
            LifecycleEventSource lifecycleEventSource = dependency.activityLifecycleProvider();
            Preconditions.checkNotNull(lifecycleEventSource, "Cannot return null from a non-@Nullable component method");
            return lifecycleEventSource;
        }
    }

    /**
     * Adapts the app component's Moshi to a Provider. Each get() asks again, and the session
     * factory reads it once per session.
     */
    public static class MoshiSource implements Provider {
        public final AppComponent appComponent;

        public MoshiSource(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Object get() {
            Moshi moshi = appComponent.moshi();
            Preconditions.checkNotNull(moshi, "Cannot return null from a non-@Nullable component method");
            return moshi;
        }
    }

    /**
     * Adapts the app component's RiderCrypto to a Provider, fetching it anew on every get() and
     * rejecting null.
     */
    public static class CryptoPrefsSource implements Provider {
        public final AppComponent appComponent;

        public CryptoPrefsSource(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Object get() {
            RiderCrypto riderCrypto = appComponent.riderCrypto();
            Preconditions.checkNotNull(riderCrypto, "Cannot return null from a non-@Nullable component method");
            return riderCrypto;
        }
    }

    /**
     * Adapts the app component's preferences store to a Provider. Both the ride-state factory and
     * the session factory read through it.
     */
    public static class PrefsSource implements Provider {
        public final AppComponent appComponent;

        public PrefsSource(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Object get() {
            PreferencesStore riderState = appComponent.riderState();
            Preconditions.checkNotNull(riderState, "Cannot return null from a non-@Nullable component method");
            return riderState;
        }
    }

    /**
     * Supplies the app component's appContext(), asked again on each get() and checked for null,
     * to the session factory.
     */
    public static class ContextSource implements Provider {
        public final AppComponent appComponent;

        public ContextSource(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Object get() {
            Context context = appComponent.appContext();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }
}
