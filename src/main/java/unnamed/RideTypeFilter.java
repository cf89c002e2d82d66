/*
 * Maps each ride to a Boolean for two streams. LITE_FILTER (mode 0) gives true when the ride's
 * type is LITE. PICKED_UP_FILTER (mode 1) gives true for a picked-up ride that is not using a
 * mechanical meter. Any other mode throws NullPointerException.
 */
package unnamed;

import app.ride.fee.RideTier;
import app.util.AppExtensions;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kr.co.talvatix.tada.model.BoolValue;
import kr.co.talvatix.tada.model.RideDTO;

public final class RideTypeFilter<T, R> implements Function {
    public static final RideTypeFilter LITE_FILTER;
    public static final RideTypeFilter PICKED_UP_FILTER;
    public final int mode;

    @Override
    public final Object apply(Object value) {
        BoolValue boolValue;
        // Starts false, so in mode 1 any status other than PICKED_UP, including a null status,
        // yields false.
        boolean matches = false;
        if (this.mode == 0) {
            RideDTO rideDTO = (RideDTO) value;
            // A null ride fails this Kotlin check in mode 0. Mode 1 has no such check and throws
            // when it reads status.
            Intrinsics.checkExpressionValueIsNotNull(rideDTO, "it");
            if (AppExtensions.getRideType(rideDTO) == RideTier.LITE) {
                matches = true;
            }
            return matches;
        }
        if (this.mode != 1) {
            throw null;
        }
        RideDTO pickedUpRide = (RideDTO) value;
        RideDTO.RideStatus rideStatus = pickedUpRide.status;
        // Example: PICKED_UP with isUsingMechanicalMeter wrapping true gives false, while
        // PICKED_UP with that flag wrapping false gives true.
        if (rideStatus != null && rideStatus == RideDTO.RideStatus.PICKED_UP) {
            boolValue = pickedUpRide.isUsingMechanicalMeter;
            // a missing flag counts as no mechanical meter
            matches = boolValue == null || !boolValue.value;
        }
        return matches;
    }

    static {
        RideTypeFilter rideTypeFilter = new RideTypeFilter<Object, Boolean>(0);
        LITE_FILTER = rideTypeFilter;
        RideTypeFilter pickedUpFilter = new RideTypeFilter<Object, Boolean>(1);
        PICKED_UP_FILTER = pickedUpFilter;
    }

    public RideTypeFilter(int mode) {
        this.mode = mode;
    }
}
