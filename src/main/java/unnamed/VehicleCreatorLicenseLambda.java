/*
 * Handles clicks of a VehicleCreatorView. Case 0 flips whether the licence plate has an area code,
 * case 1 builds the plate text and submits it, case 2 opens the model selector, and case 3 goes
 * back. Cases 0 and 1 share the view's licensePlateHasAreaCode relay, so the toggle decides what
 * case 1 submits.
 */
package unnamed;

import app.menu.vehiclecreator.VehicleCreatorActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.VehicleCreatorView;

/* Handles click events of the vehicle creator view; the index selects the action. */
public final class VehicleCreatorLicenseLambda extends Lambda implements Function1 {
    public final int index;
    public final Object target;

    public VehicleCreatorLicenseLambda(int i, Object obj) {
        super(1);
        this.index = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                if (((Unit) obj) != null) {
                    com.jakewharton.rxrelay3.BehaviorRelay<Boolean> bVar = ((VehicleCreatorView) this.target).getLicensePlateHasAreaCode();
                    Intrinsics.checkExpressionValueIsNotNull(bVar, "licensePlateHasAreaCode");
                    // The new value is the negation of the current one. If the relay has no value
                    // yet, unboxing throws a NullPointerException, so the relay needs an initial
                    // value before the first click.
                    bVar.accept(!bVar.getValue().booleanValue());
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            case 1:
                if (((Unit) obj) != null) {
                    // The area text is read even when the flag means it will not be used.
                    String text = VehicleCreatorView.licenseAreaFieldOf((VehicleCreatorView) this.target).getText();
                    String valueOf = String.valueOf(VehicleCreatorView.licensePlateFieldOf((VehicleCreatorView) this.target).getText());
                    com.jakewharton.rxrelay3.BehaviorRelay<Boolean> bVar2 = ((VehicleCreatorView) this.target).getLicensePlateHasAreaCode();
                    Intrinsics.checkExpressionValueIsNotNull(bVar2, "licensePlateHasAreaCode");
                    Object hasAreaCode = bVar2.getValue();
                    Intrinsics.checkExpressionValueIsNotNull(hasAreaCode, "licensePlateHasAreaCode.value");
                    // The area prefix is kept only while the flag is true, and a null area text
                    // counts as empty. Example: area AB, plate 1234 and flag true submit AB1234;
                    // with the flag false, only 1234 is submitted.
                    String str = ((Boolean) hasAreaCode) ? text : null;
                    if (str == null) {
                        str = "";
                    }
                    VehicleCreatorActions interactable = ((VehicleCreatorView) this.target).getInteractable();
                    if (interactable != null) {
                        // The submitted text is a plain concatenation, with no separator between
                        // area and plate.
                        interactable.submit(str + valueOf);
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            case 2:
                if (((Unit) obj) != null) {
                    // Cases 2 and 3 only forward to the interactable, and do nothing when none is
                    // attached.
                    VehicleCreatorActions interactable2 = ((VehicleCreatorView) this.target).getInteractable();
                    if (interactable2 != null) {
                        interactable2.openModelSelector();
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            case 3:
                if (((Unit) obj) != null) {
                    VehicleCreatorActions interactable3 = ((VehicleCreatorView) this.target).getInteractable();
                    if (interactable3 != null) {
                        interactable3.goBack();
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
