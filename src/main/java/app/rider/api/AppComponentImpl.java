/*
 * Builds the app's dependency graph in the constructor and then serves it, both through accessor
 * methods and by filling fields of the root activity, the SMS receiver and the Firebase messaging
 * service. Each factory is wrapped in a DoubleCheck or SingleCheck provider, so repeated get()
 * calls reuse the first instance, and the wrapping providers create each object only on its first
 * get(). Later factories receive earlier providers, which fixes the order the constructor assigns
 * them in. Most accessors just call get() on a provider; notificationConstants and vibrationPlayer
 * instead build a new object on every call.
 */
package app.rider.api;

import android.app.Application;
import android.content.Context;


import kr.co.talvatix.tada.rider.RootActivity;
import kr.co.talvatix.tada.rider.root.info.phone_number.TadaSmsBroadcastReceiver;
import kr.co.talvatix.tada.rider.service.RiderFirebaseMessagingService;

import app.di.ActivityLifecycleLogger;
import app.di.ApplicationFactory;
import app.di.LocationRepository;
import app.di.SensorSource;
import app.di.VibrationPlayer;
import app.di.module.ApplicationComponent;
import app.di.module.ApplicationProvider;
import app.di.module.ContextProvider;
import app.di.module.GsonProvider;
import app.di.module.MoshiProvider;
import app.di.network.ApiModule;
import app.di.network.ContextHelperFactory;
import app.di.network.ContextPrefsFactory;
import app.di.network.DeviceModule;
import app.di.network.NetworkModule;
import app.di.network.OkHttpClientProvider;
import app.di.network.PrefsFactory;
import app.di.network.RetrofitProvider;
import app.di.network.RiderApiServiceProvider;
import app.di.network.SettingsFactory;
import app.di.network.SupportModule;
import app.di.provider.ContextPrefsProvider;
import app.di.provider.HttpClientProvider;
import app.di.provider.NetworkServiceProvider;
import app.di.provider.NotificationComponents;
import app.di.provider.NotificationConstants;
import app.di.provider.NotificationPoster;
import app.di.provider.RiderNotificationTracker;
import app.di.session.RideAnalytics;
import app.di.session.SessionManagerFactory;
import app.session.CompositeFactory;
import app.session.ContextFactory;
import app.session.PairFactory;
import app.session.PrefsHolder;
import app.session.ProviderFactory;
import app.session.SessionReset;
import app.session.SessionSetup;
import app.session.TrackingIdUpdater;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import dagger.internal.Preconditions;
import com.squareup.moshi.Moshi;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class AppComponentImpl implements AppComponent {
    /**
     * Kept as a field and also passed to the location repository and sensor source factories in
     * the constructor.
     */
    public final DeviceModule deviceModule;
    /**
     * DoubleCheck-wrapped providers cache the first object under a lock, so every factory taking
     * contextProvider shares one Context.
     */
    public Provider<Context> contextProvider;
    public Provider<RiderCrypto> riderCryptoProvider;
    /**
     * SingleCheck-wrapped providers also cache their first result, but without a lock: if two
     * threads call get() before it is cached, the factory can run twice and the callers may get
     * different instances; after that one value is returned.
     */
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<PreferencesStore> riderStateProvider;
    public Provider<SessionReset> sessionResetProvider;
    public Provider<Moshi> jsonParserProvider;
    public Provider<Retrofit> retrofitProvider;
    public Provider<UserApi> userApiProvider;
    public Provider<Application> applicationProvider;
    public Provider<RideAnalytics> rideAnalyticsProvider;
    /**
     * Holds RideContext objects from StateFactory; riderRepository() returns it, and the session
     * setup and tracking id updater factories depend on it.
     */
    public Provider<RideContext> riderRepositoryProvider;
    public Provider<LocationRepository> locationRepositoryProvider;
    public Provider<SensorSource> sensorSourceProvider;
    public Provider<SessionSetup> sessionSetupProvider;
    public Provider<RiderNotificationTracker> riderNotificationTrackerProvider;
    public Provider<NotificationComponents> notificationComponentsProvider;
    public Provider<WebLinkFactory> webLinkFactoryProvider;
    public Provider<TrackingIdUpdater> trackingIdUpdaterProvider;
    public Provider<PrefsHolder> prefsHolderProvider;
    public Provider<RideTypeIconMapper> rideTypeIconMapperProvider;
    public Provider<ActivityLifecycleLogger> activityLifecycleLoggerProvider;
    public Provider<RemoteConfigHolder> remoteConfigHolderProvider;
    public Provider<NotificationPoster> notificationPosterProvider;

    /**
     * Order matters: each field must be assigned before it is passed to a factory, since passing
     * it earlier hands that factory null. For example, okHttpClientProvider takes contextProvider
     * and riderCryptoProvider, retrofitProvider takes okHttpClientProvider, and userApiProvider
     * takes retrofitProvider.
     */
    public AppComponentImpl(ApplicationComponent applicationComponent, MoshiProvider moshiProvider,
                            ApiModule apiModule, SupportModule supportModule, NetworkModule networkModule,
                            DeviceModule deviceModule, AppComponentBuilder builder) {
        this.deviceModule = deviceModule;
        this.contextProvider = DoubleCheck.provider(new ContextProvider(applicationComponent));
        this.riderCryptoProvider = DoubleCheck.provider(new PrefsFactory(networkModule));
        this.okHttpClientProvider = SingleCheck.provider(new OkHttpClientProvider(apiModule, this.contextProvider,
                this.riderCryptoProvider));
        this.riderStateProvider = DoubleCheck.provider(new SettingsFactory(networkModule));
        // Session reset is built from the rider state and crypto providers and is then fed into
        // Retrofit.
        this.sessionResetProvider = SingleCheck.provider(new PairFactory(this.riderStateProvider, this.riderCryptoProvider));
        this.jsonParserProvider = DoubleCheck.provider(new GsonProvider(moshiProvider));
        // Retrofit draws on the HTTP client, session reset, crypto and JSON parser providers, so
        // all four are assigned above it.
        this.retrofitProvider = SingleCheck.provider(new RetrofitProvider(apiModule, this.okHttpClientProvider,
                this.sessionResetProvider, this.riderCryptoProvider, this.jsonParserProvider));
        this.userApiProvider = SingleCheck.provider(new RiderApiServiceProvider(apiModule, this.retrofitProvider));
        this.applicationProvider = DoubleCheck.provider(new ApplicationProvider(applicationComponent));
        // Needs userApiProvider, so it comes after the network chain; riderRepositoryProvider
        // below in turn needs this analytics provider.
        this.rideAnalyticsProvider = DoubleCheck.provider(new SessionManagerFactory(this.applicationProvider,
                this.jsonParserProvider, this.riderStateProvider, this.userApiProvider));
        // StateFactory hands userApiProvider to RideContext as a lazy handle rather than resolving
        // it on each build.
        this.riderRepositoryProvider = SingleCheck.provider(new StateFactory(this.contextProvider, this.userApiProvider,
                this.riderStateProvider, this.rideAnalyticsProvider));
        this.locationRepositoryProvider = DoubleCheck.provider(new ContextPrefsFactory(deviceModule, this.contextProvider,
                this.riderStateProvider));
        this.sensorSourceProvider = DoubleCheck.provider(new ContextHelperFactory(deviceModule, this.contextProvider));
        // Session setup depends on riderRepositoryProvider, and trackingIdUpdaterProvider below
        // does too, so both follow it.
        this.sessionSetupProvider = SingleCheck.provider(new CompositeFactory(this.riderRepositoryProvider,
                this.riderStateProvider, this.riderCryptoProvider));
        this.riderNotificationTrackerProvider = SingleCheck.provider(new ContextPrefsProvider(this.contextProvider,
                this.riderStateProvider));
        // Notification components need the tracker provider assigned just above; the root activity
        // receives the cached result as notificationManager.
        this.notificationComponentsProvider = SingleCheck.provider(new HttpClientProvider(this.contextProvider,
                this.riderNotificationTrackerProvider));
        this.webLinkFactoryProvider = SingleCheck.provider(new ContextRepoFactory(this.contextProvider,
                this.riderCryptoProvider));
        this.trackingIdUpdaterProvider = SingleCheck.provider(new ContextFactory(this.contextProvider,
                this.riderRepositoryProvider, this.riderStateProvider, this.riderCryptoProvider));
        this.prefsHolderProvider = DoubleCheck.provider(new ProviderFactory(this.riderStateProvider));
        // Needs prefsHolderProvider, assigned on the line above.
        this.rideTypeIconMapperProvider = DoubleCheck.provider(new RideTypeIconMapperFactory(this.contextProvider,
                this.prefsHolderProvider));
        this.activityLifecycleLoggerProvider = DoubleCheck.provider(new ApplicationFactory(this.applicationProvider));
        // InstanceHolder.INSTANCE is one shared factory; DoubleCheck keeps the first
        // RemoteConfigHolder it creates, so remoteConfigHolder() returns that one object each
        // time.
        this.remoteConfigHolderProvider = DoubleCheck.provider(SingletonFactory.InstanceHolder.INSTANCE);
        // Assigned last because it takes notificationComponentsProvider, which itself takes
        // riderNotificationTrackerProvider.
        this.notificationPosterProvider = SingleCheck.provider(new NetworkServiceProvider(this.riderCryptoProvider,
                this.notificationComponentsProvider, this.contextProvider));
    }

    @Override
    public Context context() {
        return this.contextProvider.get();
    }

    /**
     * Uses the same SingleCheck providers as injectMessagingService and the sessionSetup() and
     * trackingIdUpdater() accessors, so outside a first-call race they all receive one
     * SessionSetup and one TrackingIdUpdater.
     */
    @Override
    public void injectRootActivity(RootActivity rootActivity) {
        rootActivity.firebaseTokenRegistrationController = this.sessionSetupProvider.get();
        rootActivity.notificationManager = this.notificationComponentsProvider.get();
        rootActivity.trackingIdentifierController = this.trackingIdUpdaterProvider.get();
        // The view that takes the focus away (hiding the keyboard) when a screen asks for it.
        rootActivity.focusEaterView = new kr.co.talvatix.libs.android.view.FocusEaterView(rootActivity, null);
    }

    /**
     * The parser and session setup set here are the same cached objects returned by jsonParser()
     * and sessionSetup().
     */
    @Override
    public void injectMessagingService(RiderFirebaseMessagingService riderFirebaseMessagingService) {
        // Resolved for its side effect only; the value is not stored.
        this.riderStateProvider.get();
        riderFirebaseMessagingService.moshi = this.jsonParserProvider.get();
        riderFirebaseMessagingService.firebaseTokenRegistrationController = this.sessionSetupProvider.get();
        riderFirebaseMessagingService.pushHandler = this.notificationPosterProvider.get();
    }

    @Override
    public PrefsHolder prefsHolder() {
        return this.prefsHolderProvider.get();
    }

    /**
     * Receives the one PreferencesStore that riderState() returns.
     */
    @Override
    public void injectSmsReceiver(TadaSmsBroadcastReceiver tadaSmsBroadcastReceiver) {
        tadaSmsBroadcastReceiver.prefs = this.riderStateProvider.get();
    }

    @Override
    public RideAnalytics rideAnalytics() {
        return this.rideAnalyticsProvider.get();
    }

    @Override
    public Moshi jsonParser() {
        return this.jsonParserProvider.get();
    }

    @Override
    public RemoteConfigHolder remoteConfigHolder() {
        return this.remoteConfigHolderProvider.get();
    }

    @Override
    public RideTypeIconMapper rideTypeIconMapper() {
        return this.rideTypeIconMapperProvider.get();
    }

    @Override
    public RiderCrypto riderCrypto() {
        return this.riderCryptoProvider.get();
    }

    @Override
    public RideContext riderRepository() {
        return this.riderRepositoryProvider.get();
    }

    @Override
    public ActivityLifecycleLogger activityLifecycleLogger() {
        return this.activityLifecycleLoggerProvider.get();
    }

    @Override
    public LocationRepository locationRepository() {
        return this.locationRepositoryProvider.get();
    }

    @Override
    public SessionSetup sessionSetup() {
        return this.sessionSetupProvider.get();
    }

    @Override
    public PreferencesStore riderState() {
        return this.riderStateProvider.get();
    }

    @Override
    public TrackingIdUpdater trackingIdUpdater() {
        return this.trackingIdUpdaterProvider.get();
    }

    @Override
    public SessionReset sessionReset() {
        return this.sessionResetProvider.get();
    }

    /**
     * Not cached: each call returns a new NotificationConstants.
     */
    @Override
    public NotificationConstants notificationConstants() {
        return new NotificationConstants();
    }

    @Override
    public SensorSource sensorSource() {
        return this.sensorSourceProvider.get();
    }

    /**
     * Not cached either: each call makes a new VibrationPlayer, always over the one shared
     * Context.
     */
    @Override
    public VibrationPlayer vibrationPlayer() {
        Context context = this.contextProvider.get();
        VibrationPlayer vibrationPlayer = new VibrationPlayer(context);
        // checkNotNull throws NullPointerException with this message when given null, and
        // otherwise returns its argument.
        Preconditions.checkNotNull(vibrationPlayer, "Cannot return null from a non-@Nullable @Provides method");
        return vibrationPlayer;
    }

    @Override
    public WebLinkFactory webLinkFactory() {
        return this.webLinkFactoryProvider.get();
    }
}
