/*
 * Logs a surge popup confirmation to ride analytics, using the estimation held by the binder's
 * owner handler. Index 0 passes true as the first argument, and indices 1 and 2 pass false. Any
 * other index throws NullPointerException. Nothing is logged when the estimation or its surge
 * percentage is missing. When the label wrapper is absent, the label argument is null.
 */
package unnamed;

import app.di.session.RideAnalytics;
import rider.synovia.confirm.SurgeInfoBinder;
import app.mobile.taxi.client.rider.root.main.synovia.request.confirm.SurgePopupHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kr.co.talvatix.tada.model.Int32Value;
import kr.co.talvatix.tada.model.RideEstimation;
import kr.co.talvatix.tada.model.StringValue;

public final class EstimationUpdateAction extends Lambda<Unit> implements Function0<Unit> {
    public final int index;
    public final Object binder;

    public EstimationUpdateAction(int index, Object binder) {
        super(0);
        this.index = index;
        this.binder = binder;
    }

    @Override
    public final Unit invoke() {
        // This variable is never reassigned. It is the null that is passed as the label whenever
        // the holder has no label wrapper.
        String missingLabel = null;
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw null;
                }
                // The owner and its estimation holder are read fresh on every call, so each log
                // reflects the holder's state at the moment of the call.
                SurgePopupHandler handler = ((SurgeInfoBinder) this.binder).owner;
                RideEstimation estimation = handler.estimationHolder.estimation;
                if (estimation != null) {
                    Int32Value surgePercentage = estimation.surgePercentage;
                    if (surgePercentage != null) {
                        // Example: a surge percentage wrapping 30 and an absent label wrapper log
                        // (false, 30, null) on this path.
                        int percentage = surgePercentage.value;
                        RideAnalytics analytics = handler.outer.getActivityRideAnalytics();
                        // The label is reached again through the binder rather than through
                        // handler. Both lead to the same owner, so the log uses one holder's
                        // estimation and label.
                        StringValue label = ((SurgeInfoBinder) this.binder).owner.estimationHolder.label;
                        analytics.logSurgePopupConfirm(false, percentage, label != null ? label.value : missingLabel);
                    }
                }
                return Unit.INSTANCE;
            }
            // Index 1 takes the same steps as index 2 and also passes false.
            SurgePopupHandler handler = ((SurgeInfoBinder) this.binder).owner;
            RideEstimation estimation = handler.estimationHolder.estimation;
            if (estimation != null) {
                Int32Value surgePercentage = estimation.surgePercentage;
                if (surgePercentage != null) {
                    int percentage = surgePercentage.value;
                    RideAnalytics analytics = handler.outer.getActivityRideAnalytics();
                    StringValue label = ((SurgeInfoBinder) this.binder).owner.estimationHolder.label;
                    analytics.logSurgePopupConfirm(false, percentage, label != null ? label.value : missingLabel);
                }
            }
            return Unit.INSTANCE;
        }
        // Index 0 is the only path that reports true as the first argument.
        SurgePopupHandler handler = ((SurgeInfoBinder) this.binder).owner;
        RideEstimation estimation = handler.estimationHolder.estimation;
        if (estimation != null) {
            Int32Value surgePercentage = estimation.surgePercentage;
            if (surgePercentage != null) {
                int percentage = surgePercentage.value;
                RideAnalytics analytics = handler.outer.getActivityRideAnalytics();
                StringValue label = ((SurgeInfoBinder) this.binder).owner.estimationHolder.label;
                // Example: with a percentage of 30 and a label wrapper holding some text, this
                // logs (true, 30, that text).
                analytics.logSurgePopupConfirm(true, percentage, label != null ? label.value : missingLabel);
            }
        }
        return Unit.INSTANCE;
    }
}
