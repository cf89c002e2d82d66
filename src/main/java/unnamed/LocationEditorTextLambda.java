/*
 * Passes text from a LocationEditorView to its LocationEditorViewApi: case 0 handles each text
 * change and case 1 handles submitted text. Before forwarding a change, case 0 has the view's text
 * helper refresh against the view. Submission skips that refresh.
 */
package unnamed;

import app.locationeditor.di.LocationEditorViewApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kr.co.talvatix.tada.rider.root.main.route_editor.location_editor.LocationEditorView;

/* Forwards text from the location editor to its interactable; the index selects the callback. */
public final class LocationEditorTextLambda extends Lambda implements Function1 {
    public final int index;
    public final Object target;

    public LocationEditorTextLambda(int i, Object obj) {
        super(1);
        this.index = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                String str = (String) obj;
                // The refresh runs even when no interactable is attached, so the helper is updated
                // on every change regardless.
                LocationEditorView.accessTextHelper((LocationEditorView) this.target).refresh((LocationEditorView) this.target);
                LocationEditorViewApi interactable = ((LocationEditorView) this.target).getInteractable();
                if (interactable != null) {
                    // A null text is rejected here with an exception naming it, but only when an
                    // interactable exists. Without one, a null text passes through unchecked.
                    Intrinsics.checkExpressionValueIsNotNull(str, "it");
                    interactable.onTextChanged(str);
                }
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj;
                LocationEditorViewApi interactable2 = ((LocationEditorView) this.target).getInteractable();
                if (interactable2 != null) {
                    Intrinsics.checkExpressionValueIsNotNull(str2, "it");
                    interactable2.onTextSubmitted(str2);
                }
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
