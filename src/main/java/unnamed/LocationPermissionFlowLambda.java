/*
 * Builds the startup steps a MainInteractor runs, each returned as a reactive completable. Case 0
 * leads to the enter-card popup after sign-up. Case 1 leads to the fine-location permission
 * request. Case 2 leads to a pending alert or a launch-time location request. The enabled flag
 * gates the optional branches; when it or a preference is off, the step returns the same constant
 * used by every fallback. Interactor fields are lateinit properties, so an unset one throws
 * UninitializedPropertyAccessException as soon as the step is built.
 */
package unnamed;

import app.di.LocationRepository;
import app.client.android.common.rider.Prefs;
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

/* Builds the startup steps of the main screen as completables; the index selects the step. */
public final class LocationPermissionFlowLambda extends Lambda implements Function0 {
    /**
     * When false, cases 0 and 1 return the fallback constant. Case 2 can still show a pending
     * alert, because that check comes before this flag.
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
        switch (this.index) {
            case 0: {
                io.reactivex.rxjava3.core.a completable;
                if (this.enabled) {
                    MainInteractor mainInteractor = (MainInteractor) this.target;
                    Prefs prefs = mainInteractor.prefs;
                    // The field is checked before use, so an unset prefs throws an error naming
                    // prefs rather than a plain NullPointerException.
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    // Only when the showEnterCardAfterSignUp preference is set is the step built
                    // from enterCardPopupSubject. That chain ends with a
                    // TutorialCouponAppliedConsumer bound to the same interactor.
                    if (prefs.showEnterCardAfterSignUp.get().booleanValue()) {
                        io.reactivex.rxjava3.core.o firstPopup = mainInteractor.enterCardPopupSubject.S(1L);
                        io.reactivex.rxjava3.core.a ignoredElements = new io.reactivex.rxjava3.internal.operators.observable.d0<>(firstPopup);
                        Intrinsics.checkExpressionValueIsNotNull(ignoredElements, "enterCardPopupSubject.ta\u2026        .ignoreElements()");
                        completable = ignoredElements.x(io.reactivex.rxjava3.android.schedulers.b.c()).q(new TutorialCouponAppliedConsumer<>(mainInteractor));
                        Intrinsics.checkExpressionValueIsNotNull(completable, "enterCardPopupSubject.ta\u2026eator()\n                }");
                    } else {
                        completable = io.reactivex.rxjava3.internal.operators.completable.g.a;
                        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.complete()");
                    }
                } else {
                    completable = io.reactivex.rxjava3.internal.operators.completable.g.a;
                    Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.complete()");
                }
                return completable;
            }
            case 1: {
                io.reactivex.rxjava3.core.a completable;
                if (this.enabled) {
                    MainInteractor mainInteractor = (MainInteractor) this.target;
                    PermissionRequester permissionRequester = mainInteractor.permissionDispatcher;
                    if (permissionRequester == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("permissionDispatcher");
                        throw null;
                    }
                    // The permission request is called when the step is built, through the
                    // interactor's permissionDispatcher. The chain is given Boolean.FALSE and a
                    // StoreFlagConsumer bound to the interactor.
                    io.reactivex.rxjava3.core.w permissionResult = permissionRequester.request("android.permission.ACCESS_FINE_LOCATION").v(ToSingleMapper.INSTANCE)
                            .y(Boolean.FALSE).n(new StoreFlagConsumer<>(mainInteractor));
                    Intrinsics.checkExpressionValueIsNotNull(permissionResult, "permissionDispatcher.req\u2026onQuietly()\n            }");
                    io.reactivex.rxjava3.core.v scheduler = io.reactivex.rxjava3.android.schedulers.b.c();
                    // Fails fast with the message scheduler is null if the scheduler provider
                    // returns none.
                    Objects.requireNonNull(scheduler, "scheduler is null");
                    // PermissionFlatMapper and then PermissionCompletableMapper, both bound to the
                    // interactor, turn the permission result into the completable this step
                    // returns.
                    completable = new io.reactivex.rxjava3.internal.operators.single.s<>(permissionResult, scheduler).q(new PermissionFlatMapper<>(mainInteractor)).r(new PermissionCompletableMapper<>(mainInteractor));
                    Intrinsics.checkExpressionValueIsNotNull(completable, "permissionDispatcher.req\u2026          }\n            }");
                } else {
                    completable = io.reactivex.rxjava3.internal.operators.completable.g.a;
                    Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.complete()");
                }
                return completable;
            }
            case 2: {
                io.reactivex.rxjava3.core.a completable;
                // A pending alert takes priority: it is shown even when enabled is false, and in
                // that case the launch location request is skipped.
                if (((MainInteractor) this.target).getPrefs().hasPendingAlert.get().booleanValue()) {
                    completable = MainInteractor.showPendingAlert((MainInteractor) this.target);
                } else if (this.enabled) {
                    MainInteractor mainInteractor = (MainInteractor) this.target;
                    Prefs prefs = mainInteractor.prefs;
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    // With requestLocationOnLaunch unset, the step returns the fallback constant,
                    // the same result as when enabled is false.
                    if (prefs.requestLocationOnLaunch.get().booleanValue()) {
                        LocationRepository locationRepository = mainInteractor.locationController;
                        if (locationRepository == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("locationController");
                            throw null;
                        }
                        // setInterval takes milliseconds, so 300L asks for updates every 0.3 s.
                        LocationRequest locationRequest = new LocationRequest().setPriority(100).setInterval(300L);
                        Intrinsics.checkExpressionValueIsNotNull(locationRequest, "LocationRequest()\n      \u2026        .setInterval(300)");
                        // getLocationWithFallback receives false as its second argument.
                        // LocationFlatMapper and then LocationCompletableMapper, both bound to the
                        // interactor, turn the location into this step's completable.
                        io.reactivex.rxjava3.core.w location = locationRepository.getLocationWithFallback(locationRequest, false).q(new LocationFlatMapper<>(mainInteractor));
                        Intrinsics.checkExpressionValueIsNotNull(location, "locationController.reque\u2026cation)\n                }");
                        io.reactivex.rxjava3.core.v scheduler = io.reactivex.rxjava3.android.schedulers.b.c();
                        Objects.requireNonNull(scheduler, "scheduler is null");
                        completable = new io.reactivex.rxjava3.internal.operators.single.s<>(location, scheduler).r(new LocationCompletableMapper<>(mainInteractor));
                        Intrinsics.checkExpressionValueIsNotNull(completable, "locationController.reque\u2026      }\n                }");
                    } else {
                        completable = io.reactivex.rxjava3.internal.operators.completable.g.a;
                        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.complete()");
                    }
                } else {
                    completable = io.reactivex.rxjava3.internal.operators.completable.g.a;
                    Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.complete()");
                }
                return completable;
            }
            default:
                // Any case other than 0 to 2 throws a NullPointerException, because throw null
                // throws one.
                throw null;
        }
    }
}
