/*
 * Forwards a click on the vehicle creator screen to the view's interactable: mode 0 calls
 * onConfirmClicked and mode 1 calls onSaveClicked. Without an interactable the click is dropped,
 * and any other mode throws NullPointerException on click.
 */
package unnamed;

import android.view.View;

import app.menu.vehiclecreator.VehicleCreatorActions;
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.VehicleCreatorView;

public final class VehicleCreatorClickListener implements View.OnClickListener {
    public final int mode;
    public final Object view;

    public VehicleCreatorClickListener(int mode, Object view) {
        this.mode = mode;
        this.view = view;
    }

    /**
     * The clicked view parameter is ignored; the target is always the VehicleCreatorView captured
     * at construction.
     */
    @Override
    public final void onClick(View view) {
        if (this.mode == 0) {
            // The interactable is looked up on every click, so one attached after construction
            // still receives the calls.
            VehicleCreatorActions interactable = ((VehicleCreatorView) this.view).getInteractable();
            if (interactable != null) {
                interactable.onConfirmClicked();
                return;
            }
            return;
        }
        if (this.mode != 1) {
            throw null;
        }
        VehicleCreatorActions saveInteractable = ((VehicleCreatorView) this.view).getInteractable();
        if (saveInteractable != null) {
            saveInteractable.onSaveClicked();
        }
    }
}
