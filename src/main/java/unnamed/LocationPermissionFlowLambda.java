package unnamed;

import app.di.LocationRepository;
import app.rider.api.PreferencesStore;
import app.client.android.common.rider.root.main.LocationCompletableMapper;
import app.client.android.common.rider.root.main.LocationFlatMapper;
import app.rider.main.MainInteractor;
import app.client.android.common.rider.root.main.PermissionCompletableMapper;
import app.client.android.common.rider.root.main.PermissionFlatMapper;
import app.rider.main.StoreFlagConsumer;
import app.rider.main.ToSingleMapper;
import app.client.android.common.rider.root.main.TutorialCouponAppliedConsumer;
import app.permission.request.PermissionRequester;
import com.google.android.gms.location.LocationRequest;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Scheduler;

/* Builds the startup steps of the main screen as completables; the index selects the step. */
public final class LocationPermissionFlowLambda extends Lambda implements Function0 {
    /**
     * When false, cases 0 and 1 return an already completed Completable. Case 2 does the same
     * unless a pending alert exists.
     */
    public final boolean enabled;
    public final int index;
    public final Object target;

    public LocationPermissionFlowLambda(int i, Object obj, boolean z) {
        super(0);
        this.index = i;
        this.target = obj;
        this.enabled = z;
    }

    @Override
    public final Object invoke() {
        // Each case only assembles a Completable; nothing here subscribes to it. Any other index
        // throws a NullPointerException.
        switch (this.index) {
            case 0: {
                Completable completable;
                if (this.enabled) {
                    MainInteractor mainInteractor = (MainInteractor) this.target;
                    PreferencesStore prefs = mainInteractor.prefs;
                    if (prefs == null) {
                        // Reading the property before it is set throws a named exception here
                        // instead of a bare NullPointerException.
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    // Only when this flag is set does the step wait on the enter-card popup
                    // subject.
                    if (prefs.showEnterCardAfterSignUp.get().booleanValue()) {
                        Observable firstPopup = mainInteractor.enterCardPopupSubject.take(1L);
                        // The subject's elements are discarded, so only its termination completes
                        // this step.
                        Completable ignoredElements = firstPopup.ignoreElements();
                        Intrinsics.checkExpressionValueIsNotNull(ignoredElements, "enterCardPopupSubject.ta\u2026        .ignoreElements()");
                        completable = ignoredElements.subscribeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new TutorialCouponAppliedConsumer<>(mainInteractor));
                        Intrinsics.checkExpressionValueIsNotNull(completable, "enterCardPopupSubject.ta\u2026eator()\n                }");
                    } else {
                        // Completes at once, so a skipped step never holds up the steps that
                        // follow it.
                        completable = Completable.complete();
                        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.complete()");
                    }
                } else {
                    completable = Completable.complete();
                    Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.complete()");
                }
                return completable;
            }
            case 1: {
                Completable completable;
                if (this.enabled) {
                    MainInteractor mainInteractor = (MainInteractor) this.target;
                    PermissionRequester permissionRequester = mainInteractor.permissionDispatcher;
                    if (permissionRequester == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("permissionDispatcher");
                        throw null;
                    }
                    // Requests the fine location permission. The remaining steps are chained onto
                    // the result of this request.
                    Single permissionResult = permissionRequester.request("android.permission.ACCESS_FINE_LOCATION").map(ToSingleMapper.INSTANCE)
                            .onErrorReturnItem(Boolean.FALSE).doOnSuccess(new StoreFlagConsumer<>(mainInteractor));
                    Intrinsics.checkExpressionValueIsNotNull(permissionResult, "permissionDispatcher.req\u2026onQuietly()\n            }");
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    // Fails at once with a clear message if no scheduler is returned.
                    Objects.requireNonNull(scheduler, "scheduler is null");
                    completable = permissionResult.observeOn(scheduler).flatMap(new PermissionFlatMapper<>(mainInteractor)).flatMapCompletable(new PermissionCompletableMapper<>(mainInteractor));
                    Intrinsics.checkExpressionValueIsNotNull(completable, "permissionDispatcher.req\u2026          }\n            }");
                } else {
                    completable = Completable.complete();
                    Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.complete()");
                }
                return completable;
            }
            case 2: {
                Completable completable;
                // A pending alert comes before everything else in this step, and it is shown even
                // when enabled is false. This check reads prefs through getPrefs(), not the field.
                if (((MainInteractor) this.target).getPrefs().hasPendingAlert.get().booleanValue()) {
                    completable = MainInteractor.showPendingAlert((MainInteractor) this.target);
                } else if (this.enabled) {
                    MainInteractor mainInteractor = (MainInteractor) this.target;
                    PreferencesStore prefs = mainInteractor.prefs;
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    if (prefs.requestLocationOnLaunch.get().booleanValue()) {
                        LocationRepository locationRepository = mainInteractor.locationController;
                        if (locationRepository == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("locationController");
                            throw null;
                        }
                        // Priority 100 is PRIORITY_HIGH_ACCURACY, and the interval is in
                        // milliseconds, so updates are asked for every 300 ms.
                        LocationRequest locationRequest = new LocationRequest().setPriority(100).setInterval(300L);
                        Intrinsics.checkExpressionValueIsNotNull(locationRequest, "LocationRequest()\n      \u2026        .setInterval(300)");
                        Single location = locationRepository.getLocationWithFallback(locationRequest, false).flatMap(new LocationFlatMapper<>(mainInteractor));
                        Intrinsics.checkExpressionValueIsNotNull(location, "locationController.reque\u2026cation)\n                }");
                        Scheduler scheduler = AndroidSchedulers.mainThread();
                        Objects.requireNonNull(scheduler, "scheduler is null");
                        completable = location.observeOn(scheduler).flatMapCompletable(new LocationCompletableMapper<>(mainInteractor));
                        Intrinsics.checkExpressionValueIsNotNull(completable, "locationController.reque\u2026      }\n                }");
                    } else {
                        completable = Completable.complete();
                        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.complete()");
                    }
                } else {
                    completable = Completable.complete();
                    Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.complete()");
                }
                return completable;
            }
            default:
                throw null;
        }
    }
}
