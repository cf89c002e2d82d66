/*
 * Handles two clicks of a VehicleSelectorView. Case 0 has the view exit and close itself, and case
 * 1 asks its interactable to open the vehicle creator. Closing does not go through the
 * interactable, so it works even when none is attached.
 */
package unnamed;

import app.vehicle.selector.VehicleSelectorActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.vehicle_selector.VehicleSelectorView;

/* Handles click events of the vehicle selector view; the index selects the action. */
public final class VehicleSelectorActionLambda extends Lambda implements Function1 {
    public final int index;
    public final Object target;

    public VehicleSelectorActionLambda(int i, Object obj) {
        super(1);
        this.index = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                if (((Unit) obj) != null) {
                    ((VehicleSelectorView) this.target).exitAndClose();
                    return Unit.INSTANCE;
                }
                // A null event throws a NullPointerException naming it.
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            case 1:
                if (((Unit) obj) != null) {
                    VehicleSelectorActions interactable = ((VehicleSelectorView) this.target).getInteractable();
                    // A click with no interactable attached is dropped but still returns Unit.
                    if (interactable != null) {
                        interactable.openVehicleCreator();
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            default:
                throw null;
        }
    }
}
