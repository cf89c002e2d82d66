/*
 * Handles a Unit click emission for one payment profile row, using the profile and list view
 * captured at construction. Mode 0 reports a profile click to the view's interactable. Mode 1
 * selects the profile through PaymentProfileListView.selectPaymentProfile. Mode 2 reports an edit
 * click. A null emission fails Kotlin's parameter null check, and any other mode throws
 * NullPointerException.
 */
package unnamed;

import app.payment.profile.PaymentProfileActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kr.co.talvatix.tada.model.PaymentProfileDTO;
import kr.co.talvatix.tada.rider.root.main.payment.profile.list.PaymentProfileListView;

public final class PaymentProfileSelectionHandler extends Lambda implements Function1 {
    public final int mode;
    public final Object profile;
    public final Object view;

    public PaymentProfileSelectionHandler(int mode, Object profile, Object view) {
        super(1);
        this.mode = mode;
        this.profile = profile;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        int currentMode = this.mode;
        if (currentMode == 0) {
            // The Unit value carries no data and is only checked for null; the profile to act on
            // always comes from the captured field.
            if (((Unit) obj) != null) {
                PaymentProfileActions interactable = ((PaymentProfileListView) this.view).getInteractable();
                // With no interactable attached, the click is dropped and Unit is still returned,
                // so the stream keeps running.
                if (interactable != null) {
                    interactable.onProfileClicked((PaymentProfileDTO) this.profile);
                }
                return Unit.INSTANCE;
            }
            // Only reached for a null emission, which Kotlin's parameter check rejects under the
            // name "it".
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else if (currentMode != 1) {
            if (currentMode == 2) {
                if (((Unit) obj) != null) {
                    PaymentProfileActions editInteractable = ((PaymentProfileListView) this.view).getInteractable();
                    if (editInteractable != null) {
                        editInteractable.onEditProfileClicked((PaymentProfileDTO) this.profile);
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            }
            throw null;
        } else if (((Unit) obj) != null) {
            // This mode does not look up the interactable; it calls the view's static selection
            // helper, passing the captured view and profile.
            PaymentProfileListView.selectPaymentProfile((PaymentProfileListView) this.view, (PaymentProfileDTO) this.profile);
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }
}
