package unnamed;

import app.client.android.common.rider.analytics.AlertManager;
import app.cab.confirm.di.SurgeInfoApplier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kr.co.talvatix.tada.model.Int32Value;
import kr.co.talvatix.tada.model.RideEstimation;
import kr.co.talvatix.tada.model.StringValue;

/* Logs the answer to the surge popup; index 0 logs a confirmation, the others a refusal. */
public final class RideEstimationUpdateLambda extends Lambda implements Function0 {
    public final int index;
    public final Object target;

    public RideEstimationUpdateLambda(int i, Object obj) {
        super(0);
        this.index = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // All three cases run the same steps, and only case 0 logs true. Cases 1 and 2 are
        // identical and both log false. Any other index throws a NullPointerException.
        switch (this.index) {
            case 0:
                io.reactivex.rxjava3.functions.l lVar = ((SurgeInfoApplier) this.target).owner;
                RideEstimation rideEstimation = lVar.val$b.rideEstimation;
                // Nothing is logged unless both the estimation and its surge percentage are
                // present. A missing description does not skip the log; it is passed on as null.
                if (rideEstimation != null) {
                    Int32Value int32Value = rideEstimation.surgePercentage;
                    if (int32Value != null) {
                        // The unwrapped int is passed to the alert manager unchanged.
                        int value = int32Value.value;
                        AlertManager alertManager = lVar.this$0.getAlertManager();
                        // The description is read through the same owner as lVar, so the
                        // estimation and the description come from one object.
                        StringValue description = ((SurgeInfoApplier) this.target).owner.val$b.description;
                        alertManager.logSurgePopupConfirm(true, value, description != null ? description.value : null);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                io.reactivex.rxjava3.functions.l lVar3 = ((SurgeInfoApplier) this.target).owner;
                RideEstimation rideEstimation2 = lVar3.val$b.rideEstimation;
                if (rideEstimation2 != null) {
                    Int32Value int32Value2 = rideEstimation2.surgePercentage;
                    if (int32Value2 != null) {
                        int value2 = int32Value2.value;
                        AlertManager alertManager2 = lVar3.this$0.getAlertManager();
                        StringValue description2 = ((SurgeInfoApplier) this.target).owner.val$b.description;
                        alertManager2.logSurgePopupConfirm(false, value2, description2 != null ? description2.value : null);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                io.reactivex.rxjava3.functions.l lVar4 = ((SurgeInfoApplier) this.target).owner;
                RideEstimation rideEstimation3 = lVar4.val$b.rideEstimation;
                if (rideEstimation3 != null) {
                    Int32Value int32Value3 = rideEstimation3.surgePercentage;
                    if (int32Value3 != null) {
                        int value3 = int32Value3.value;
                        AlertManager alertManager3 = lVar4.this$0.getAlertManager();
                        StringValue description3 = ((SurgeInfoApplier) this.target).owner.val$b.description;
                        alertManager3.logSurgePopupConfirm(false, value3, description3 != null ? description3.value : null);
                    }
                }
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
