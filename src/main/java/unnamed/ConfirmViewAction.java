/*
 * A one-argument Kotlin function whose action is picked by index. Index 0 forwards a confirm click
 * and index 1 a dismiss to the ConfirmView's interactable. Both ignore the input and return Unit.
 */
package unnamed;

import app.cab.confirm.di.ConfirmActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmView;

public final class ConfirmViewAction extends Lambda implements Function1 {
    public final int index;
    /**
     * Cast to ConfirmView on each call, so a wrong type fails only when invoked.
     */
    public final Object view;

    @Override
    public final Object invoke(Object input) {
        switch (this.index) {
            case 0:
                ConfirmActions interactable = ((ConfirmView) this.view).getInteractable();
                // With no interactable the click is dropped, but Unit is still returned.
                if (interactable != null) {
                    interactable.onConfirmClicked();
                }
                return Unit.INSTANCE;
            case 1:
                ConfirmActions interactable2 = ((ConfirmView) this.view).getInteractable();
                if (interactable2 != null) {
                    interactable2.onDismiss();
                }
                return Unit.INSTANCE;
            default:
                // Reached only for an index other than 0 or 1; throw null raises
                // NullPointerException.
                throw null;
        }
    }

    public ConfirmViewAction(int i, Object obj) {
        super(1);
        this.index = i;
        this.view = obj;
    }
}
