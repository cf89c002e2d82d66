/*
 * Maps whatever alert action the dialog emits to the availability result captured at construction,
 * so a button stream can carry on with that result. Modes 0 and 1 both do this, and any other mode
 * throws NullPointerException on the first call.
 */
package unnamed;

import app.alert.AlertDialog;
import io.reactivex.rxjava3.functions.Function;
import kr.co.talvatix.tada.model.server.UserGetRideAvailabilityResult;

public final class AvailabilityResultProvider implements Function<AlertDialog.AlertAction, UserGetRideAvailabilityResult> {
    public final int mode;
    public final Object result;

    public AvailabilityResultProvider(int mode, Object result) {
        this.mode = mode;
        this.result = result;
    }

    @Override
    public final UserGetRideAvailabilityResult apply(AlertDialog.AlertAction obj) {
        if (this.mode == 0) {
            // the cast only checks the type of the emitted action
            AlertDialog.AlertAction action = (AlertDialog.AlertAction) obj;
            // The stored object is cast on every call, so a result of another type fails here with
            // ClassCastException rather than at construction.
            return (UserGetRideAvailabilityResult) this.result;
        }
        if (this.mode != 1) {
            throw null;
        }
        AlertDialog.AlertAction action = (AlertDialog.AlertAction) obj;
        return (UserGetRideAvailabilityResult) this.result;
    }
}
