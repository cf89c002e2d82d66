/*
 * Logs to ride analytics how the user answered a surge-price popup. It looks up the estimation the
 * popup was about through the ConfirmPresenter that owns the SurgeInfoApplier. Each case runs the
 * same lookup and differs only in the boolean given to logSurgePopupConfirm: true for case 0,
 * false for cases 1 and 2. The log call is skipped when the estimation or its surge percentage is
 * missing.
 */
package unnamed;

import app.di.session.RideAnalytics;
import app.cab.confirm.di.ConfirmPresenter;
import app.cab.confirm.di.SurgeInfoApplier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kr.co.talvatix.tada.model.Int32Value;
import kr.co.talvatix.tada.model.RideEstimation;
import kr.co.talvatix.tada.model.StringValue;
import kr.co.talvatix.tada.model.server.UserListRideEstimationsResult;

/* Logs the answer to the surge popup; index 0 logs a confirmation, the others a refusal. */
public final class RideEstimationUpdateLambda extends Lambda implements Function0 {
    public final int index;
    public final Object target;

    /**
     * The target must be a SurgeInfoApplier. Its owner and info are read on every call, so what
     * gets logged depends on the state at that moment.
     */
    public RideEstimationUpdateLambda(int i, Object obj) {
        super(0);
        this.index = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                ConfirmPresenter lVar = ((SurgeInfoApplier) this.target).getOwner();
                // The estimation the popup was shown for, while it is still the selected one.
                UserListRideEstimationsResult.Estimation shown = lVar.surgeEstimation(((SurgeInfoApplier) this.target).getInfo());
                // When no estimation matches, this is null and nothing is logged.
                RideEstimation rideEstimation = shown != null ? shown.getEstimation() : null;
                if (rideEstimation != null) {
                    Int32Value int32Value = rideEstimation.surgePercentage;
                    // The percentage is an optional wrapper. An estimation without one is not
                    // logged, because the log call takes a plain int.
                    if (int32Value != null) {
                        int value = int32Value.value;
                        RideAnalytics alertManager = lVar.getRideAnalytics();
                        StringValue description = shown.getEstimationUuid();
                        // A missing estimation UUID is passed on as null rather than skipping the
                        // log. Example: a surge of 30 and UUID abc log (true, 30, abc).
                        alertManager.logSurgePopupConfirm(true, value, description != null ? description.value : null);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                ConfirmPresenter lVar3 = ((SurgeInfoApplier) this.target).getOwner();
                // The estimation the popup was shown for, while it is still the selected one.
                UserListRideEstimationsResult.Estimation shown3 = lVar3.surgeEstimation(((SurgeInfoApplier) this.target).getInfo());
                RideEstimation rideEstimation2 = shown3 != null ? shown3.getEstimation() : null;
                if (rideEstimation2 != null) {
                    Int32Value int32Value2 = rideEstimation2.surgePercentage;
                    if (int32Value2 != null) {
                        int value2 = int32Value2.value;
                        RideAnalytics alertManager2 = lVar3.getRideAnalytics();
                        StringValue description2 = shown3.getEstimationUuid();
                        // Same call as case 0 but with false. Case 2 below makes an identical
                        // call, so both cases record the same event.
                        alertManager2.logSurgePopupConfirm(false, value2, description2 != null ? description2.value : null);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                ConfirmPresenter lVar4 = ((SurgeInfoApplier) this.target).getOwner();
                // The estimation the popup was shown for, while it is still the selected one.
                UserListRideEstimationsResult.Estimation shown4 = lVar4.surgeEstimation(((SurgeInfoApplier) this.target).getInfo());
                RideEstimation rideEstimation3 = shown4 != null ? shown4.getEstimation() : null;
                if (rideEstimation3 != null) {
                    Int32Value int32Value3 = rideEstimation3.surgePercentage;
                    if (int32Value3 != null) {
                        int value3 = int32Value3.value;
                        RideAnalytics alertManager3 = lVar4.getRideAnalytics();
                        StringValue description3 = shown4.getEstimationUuid();
                        alertManager3.logSurgePopupConfirm(false, value3, description3 != null ? description3.value : null);
                    }
                }
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
