/*
 * Handles an item picked from a bottom selector on the vehicle creator screen. Each emission is a
 * pair of the selector and the chosen item. The selector is dismissed first. Then mode 0 passes a
 * gear type item's value to selectGearType, and mode 1 passes a seats item's value to selectSeats.
 * An item of the wrong kind, a null gear type or a missing interactable leaves the selection
 * unreported, but the selector is still dismissed. Any other mode throws NullPointerException.
 */
package unnamed;

import app.menu.vehiclecreator.BottomSelectorView;
import app.menu.vehiclecreator.VehicleCreatorActions;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kr.co.talvatix.tada.model.UserVehicleDTO;
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.VehicleCreatorView;

public final class VehicleSelectionConsumer extends Lambda implements Function1 {
    public final int mode;
    public final Object view;

    public VehicleSelectionConsumer(int mode, Object view) {
        super(1);
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.mode == 0) {
            Pair selection = (Pair) obj;
            BottomSelectorView bottomSelectorView = (BottomSelectorView) selection.getFirst();
            BottomSelectorView.SelectableItem selectableItem = (BottomSelectorView.SelectableItem) selection.getSecond();
            // Dismissal comes before the type check, so the selector closes even when the item is
            // not a gear type item.
            bottomSelectorView.dismiss();
            // Any other item type, or null, becomes null instead of causing a ClassCastException,
            // and the rest of the branch is skipped.
            if (!(selectableItem instanceof VehicleCreatorView.GearTypeItem)) {
                selectableItem = null;
            }
            VehicleCreatorView.GearTypeItem gearTypeItem = (VehicleCreatorView.GearTypeItem) selectableItem;
            if (gearTypeItem != null) {
                UserVehicleDTO.GearType gearType = gearTypeItem.getValue();
                // A gear type item whose value is null only closes the selector.
                if (gearType != null) {
                    VehicleCreatorActions interactable = ((VehicleCreatorView) this.view).getInteractable();
                    if (interactable != null) {
                        interactable.selectGearType(gearType);
                    }
                }
            }
            return Unit.INSTANCE;
        }
        // A mode other than 0 or 1 throws before anything is dismissed.
        if (this.mode != 1) {
            throw null;
        }
        Pair seatsSelection = (Pair) obj;
        BottomSelectorView seatsSelectorView = (BottomSelectorView) seatsSelection.getFirst();
        BottomSelectorView.SelectableItem seatsSelectableItem = (BottomSelectorView.SelectableItem) seatsSelection.getSecond();
        seatsSelectorView.dismiss();
        if (!(seatsSelectableItem instanceof VehicleCreatorView.SeatsItem)) {
            seatsSelectableItem = null;
        }
        VehicleCreatorView.SeatsItem seatsItem = (VehicleCreatorView.SeatsItem) seatsSelectableItem;
        if (seatsItem != null) {
            // The seat count is read as an int, so unlike the gear type there is no null check.
            // Any SeatsItem reaches selectSeats when an interactable is attached.
            int seats = seatsItem.getValue();
            VehicleCreatorActions seatsInteractable = ((VehicleCreatorView) this.view).getInteractable();
            if (seatsInteractable != null) {
                seatsInteractable.selectSeats(seats);
            }
        }
        return Unit.INSTANCE;
    }
}
