/*
 * Declares the app-wide objects and the member-injection entry points that the rest of the program
 * reaches through one component. Only the abstract accessors need an implementation. Every default
 * method just calls one of them, so aliases such as getPrefs or getApiController return whatever
 * riderState or riderRepository returns, and changing what an abstract method yields changes all
 * its aliases together. Child components such as the cab flow call riderState, riderRepository and
 * webLinkFactory directly when they fill an interactor.
 */
package app.rider.api;

import android.content.Context;

import com.squareup.moshi.Moshi;

import app.di.ActivityLifecycleLogger;
import app.di.LocationRepository;
import app.di.SensorSource;
import app.di.VibrationPlayer;
import app.di.provider.NotificationConstants;
import app.di.session.RideAnalytics;
import app.session.PrefsHolder;
import app.session.SessionReset;
import app.session.SessionSetup;
import app.session.TrackingIdUpdater;
import kr.co.talvatix.tada.rider.RootActivity;
import kr.co.talvatix.tada.rider.root.info.phone_number.TadaSmsBroadcastReceiver;
import kr.co.talvatix.tada.rider.service.RiderFirebaseMessagingService;

/**
 * The application-wide component (AppComponentImpl). The abstract methods are the ones
 * AppComponentImpl provides; the default methods are the other names callers reach the same
 * values by.
 */
public interface AppComponent {
    Context context();

    /**
     * Member injection for the root activity is supplied here; the inject overloads below only
     * choose among the three injectors by argument type.
     */
    void injectRootActivity(RootActivity rootActivity);

    void injectMessagingService(RiderFirebaseMessagingService riderFirebaseMessagingService);

    void injectSmsReceiver(TadaSmsBroadcastReceiver tadaSmsBroadcastReceiver);

    PrefsHolder prefsHolder();

    /**
     * Also reached as getRideAnalytics, getEventLogger and getRide; RideRequestAcceptor logs ride
     * requests through it.
     */
    RideAnalytics rideAnalytics();

    /**
     * The Moshi instance; moshi, jsonSerializer and getScheduler all return this call's result.
     */
    Moshi jsonParser();

    RemoteConfigHolder remoteConfigHolder();

    RideTypeIconMapper rideTypeIconMapper();

    /**
     * Also reached as getRiderCrypto, getCrypto and getSecondaryDependency.
     */
    RiderCrypto riderCrypto();

    /**
     * The server-call wrapper. getRiderRepository, rideContext, getRideContext, getApiController,
     * getUserRepository, appDependency and getAppDependency all return it, and the cab flow hands
     * it to its interactor as the api controller.
     */
    RideContext riderRepository();

    ActivityLifecycleLogger activityLifecycleLogger();

    LocationRepository locationRepository();

    SessionSetup sessionSetup();

    /**
     * The rider's stored preferences. getRiderState, preferencesStore, getPreferencesStore,
     * getPrefs, getSettingsRepository and getPrimaryDependency all return it, and the cab flow
     * sets it as its interactor's prefs.
     */
    PreferencesStore riderState();

    TrackingIdUpdater trackingIdUpdater();

    SessionReset sessionReset();

    NotificationConstants notificationConstants();

    SensorSource sensorSource();

    VibrationPlayer vibrationPlayer();

    /**
     * Builds the support and trip web requests (see getHelpRequest and getTripRequest); the cab
     * flow stores it in its interactor's urls field.
     */
    WebLinkFactory webLinkFactory();

    /** Same as {@link #injectRootActivity}. */
    default void inject(RootActivity rootActivity) {
        injectRootActivity(rootActivity);
    }

    /** Same as {@link #injectMessagingService}. */
    default void inject(RiderFirebaseMessagingService riderFirebaseMessagingService) {
        injectMessagingService(riderFirebaseMessagingService);
    }

    /** Same as {@link #injectSmsReceiver}. */
    default void inject(TadaSmsBroadcastReceiver tadaSmsBroadcastReceiver) {
        injectSmsReceiver(tadaSmsBroadcastReceiver);
    }

    /**
     * The three Context aliases all go through context(), so none of them holds its own reference.
     */
    default Context getContext() {
        return context();
    }

    default Context appContext() {
        return context();
    }

    default Context getContextProvider() {
        return context();
    }

    default PreferencesStore getRiderState() {
        return riderState();
    }

    default PreferencesStore preferencesStore() {
        return riderState();
    }

    default PreferencesStore getPreferencesStore() {
        return riderState();
    }

    default PreferencesStore getPrefs() {
        return riderState();
    }

    default RideContext getRiderRepository() {
        return riderRepository();
    }

    default RideContext rideContext() {
        return riderRepository();
    }

    default RideContext getRideContext() {
        return riderRepository();
    }

    default RideContext getApiController() {
        return riderRepository();
    }

    default RideContext getUserRepository() {
        return riderRepository();
    }

    default RideContext appDependency() {
        return riderRepository();
    }

    default RideContext getAppDependency() {
        return riderRepository();
    }

    default RideAnalytics getRideAnalytics() {
        return rideAnalytics();
    }

    default RideAnalytics getEventLogger() {
        return rideAnalytics();
    }

    default WebLinkFactory getWebLinkFactory() {
        return webLinkFactory();
    }

    default RemoteConfigHolder getRemoteConfigHolder() {
        return remoteConfigHolder();
    }

    default LocationRepository getLocationRepository() {
        return locationRepository();
    }

    default SensorSource getSensorSource() {
        return sensorSource();
    }

    default Moshi moshi() {
        return jsonParser();
    }

    default Moshi jsonSerializer() {
        return jsonParser();
    }

    default Moshi getScheduler() {
        return jsonParser();
    }

    default SessionReset getSessionReset() {
        return sessionReset();
    }

    default RiderCrypto getRiderCrypto() {
        return riderCrypto();
    }

    default RiderCrypto getCrypto() {
        return riderCrypto();
    }

    default RideTypeIconMapper getRideTypeIconMapper() {
        return rideTypeIconMapper();
    }

    default SessionSetup accountManager() {
        return sessionSetup();
    }

    /** The rider's stored settings, under the name the app review component asks for them by. */
    default PreferencesStore getSettingsRepository() {
        return riderState();
    }

    /** The ride analytics, under the name the screen stack component asks for them by. */
    default RideAnalytics getRide() {
        return rideAnalytics();
    }

    /** The rider's stored settings, which the logged-out component checks before injecting. */
    default PreferencesStore getPrimaryDependency() {
        return riderState();
    }

    /** The encrypted store, which the logged-out component checks before injecting. */
    default RiderCrypto getSecondaryDependency() {
        return riderCrypto();
    }

    /** The tracking id updater, under the name the root component checks it by. */
    default TrackingIdUpdater trackingRegistry() {
        return trackingIdUpdater();
    }
}
