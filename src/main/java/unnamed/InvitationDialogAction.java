/*
 * Zero-argument function that settles a JavaScript confirm held by a JsConfirmHandler. Index 0
 * confirms its callback and index 1 cancels it; both return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kr.co.talvatix.tada.rider.root.main.menu.invitation.InvitationView.ChromeClient.JsConfirmHandler;

public final class InvitationDialogAction extends Lambda implements Function0 {
    public final int index;
    /**
     * Cast to JsConfirmHandler on each call; its callback field is used with no null check.
     */
    public final Object target;

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                ((JsConfirmHandler) this.target).callback.confirm();
                return Unit.INSTANCE;
            case 1:
                ((JsConfirmHandler) this.target).callback.cancel();
                return Unit.INSTANCE;
            default:
                // Any other index throws NullPointerException when invoked.
                throw null;
        }
    }

    public InvitationDialogAction(int i, Object obj) {
        super(0);
        this.index = i;
        this.target = obj;
    }
}
