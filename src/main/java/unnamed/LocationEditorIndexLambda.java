/*
 * Reports to the view's LocationEditorViewApi where a LocationInputView sits inside a
 * LocationEditorView's editor container. The position is the child index, found by walking the
 * container's children. Case 0 sends it to setMaxWaypoints and case 1 sends it to
 * setLocationIndex; the Unit argument only triggers the work.
 */
package unnamed;

import app.locationeditor.di.LocationEditorViewApi;
import app.locationeditor.di.LocationInputView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kr.co.talvatix.tada.rider.root.main.route_editor.location_editor.LocationEditorView;

/* Reports the position of a location input to the interactable; the index selects the callback. */
public final class LocationEditorIndexLambda extends Lambda implements Function1 {
    public final int index;
    public final Object item;
    public final Object target;

    /**
     * Argument order is case, view, input. PaymentMethodSelectedLambda takes its item before its
     * target, so calls to the two constructors are not interchangeable.
     */
    public LocationEditorIndexLambda(int i, Object obj, Object obj2) {
        super(1);
        this.index = i;
        this.target = obj;
        this.item = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = (Unit) obj;
        switch (this.index) {
            case 0:
                // The index is recomputed at call time, so it reflects rows added or removed since
                // construction. With the input as the third child, the value is 2.
                int indexOfElement = kotlin.sequences.SequencesKt.indexOf(androidx.core.view.ViewGroupKt.getChildren(((LocationEditorView) this.target).getEditorContainerOf()), (LocationInputView) this.item);
                // indexOf gives -1 when the input is no longer a child of the container, and in
                // that case nothing is reported.
                if (indexOfElement >= 0) {
                    LocationEditorViewApi interactable = ((LocationEditorView) this.target).getInteractable();
                    if (interactable != null) {
                        interactable.setMaxWaypoints(indexOfElement);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                int indexOfElement2 = kotlin.sequences.SequencesKt.indexOf(androidx.core.view.ViewGroupKt.getChildren(((LocationEditorView) this.target).getEditorContainerOf()), (LocationInputView) this.item);
                if (indexOfElement2 >= 0) {
                    LocationEditorViewApi interactable2 = ((LocationEditorView) this.target).getInteractable();
                    if (interactable2 != null) {
                        interactable2.setLocationIndex(indexOfElement2);
                    }
                }
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
