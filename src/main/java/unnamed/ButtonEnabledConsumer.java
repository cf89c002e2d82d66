/*
 * Applies each emitted Boolean to a control of the SynoviaConfirmView held in view. Mode 0 turns
 * the flag into the request button's enabled state, and mode 1 shows or hides the my-location
 * button through AppExtensions.setVisibleOrGone.
 */
package unnamed;

import app.util.AppExtensions;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.SynoviaConfirmView;

/**
 * view must be a SynoviaConfirmView. Mode 0 sets the request button's enabled state, and mode 1
 * hands the flag for the location button to N2. Other modes throw NullPointerException.
 */
public final class ButtonEnabledConsumer extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final int mode;
    public final Object view;

    public ButtonEnabledConsumer(int mode, Object view) {
        super(1);
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        if (this.mode == 0) {
            Boolean enabled = (Boolean) obj;
            // The view is cast again on each emission, so a view of any other type fails with
            // ClassCastException on the first value, not at construction.
            View requestButton = ((SynoviaConfirmView) this.view).getRequestButton();
            // A null emission is stopped by Kotlin's null check, which names the value "it",
            // before the unboxing below could fail.
            Intrinsics.checkExpressionValueIsNotNull(enabled, "it");
            requestButton.setEnabled(enabled.booleanValue());
            return Unit.INSTANCE;
        }
        if (this.mode != 1) {
            throw null;
        }
        // Despite the enabled-state wording above, this branch treats the flag as visibility and
        // never touches the enabled state.
        Boolean visible = (Boolean) obj;
        FloatingActionButton myLocationButton = ((SynoviaConfirmView) this.view).getMyLocationButton();
        Intrinsics.checkExpressionValueIsNotNull(visible, "it");
        AppExtensions.setVisibleOrGone(myLocationButton, visible.booleanValue());
        return Unit.INSTANCE;
    }
}
