/*
 * Copies a RideAvailabilityIssue's title and message directly into an alert dialog builder. Unlike
 * the result-based appliers, it has no fallback for empty or null text. Mode 0 adds OK and sets
 * loading, mode 1 adds OK and then Cancel, and mode 2 adds only OK. A null builder fails Kotlin's
 * receiver check, and any other mode throws NullPointerException.
 */
package unnamed;

import app.util.AppExtensions;

import app.alert.AlertDialogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kr.co.talvatix.tada.model.RideAvailabilityIssue;

public final class RideIssueFieldApplier extends Lambda implements Function1 {
    public final int mode;
    public final Object source;

    public RideIssueFieldApplier(int mode, Object source) {
        super(1);
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        int currentMode = this.mode;
        if (currentMode == 0) {
            AlertDialogBuilder alertDialogBuilder = (AlertDialogBuilder) obj;
            if (alertDialogBuilder != null) {
                // A null title or message is copied as it is, so the dialog can end up without
                // text. No unknown-error resource is used on this path.
                alertDialogBuilder.title = ((RideAvailabilityIssue) this.source).title;
                alertDialogBuilder.message = ((RideAvailabilityIssue) this.source).message;
                // Mode 0 is the only mode that sets loading, and it does so before adding the
                // button.
                alertDialogBuilder.loading = true;
                AppExtensions.okButton(alertDialogBuilder, null);
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        } else if (currentMode == 1) {
            AlertDialogBuilder cancelableBuilder = (AlertDialogBuilder) obj;
            if (cancelableBuilder != null) {
                cancelableBuilder.title = ((RideAvailabilityIssue) this.source).title;
                cancelableBuilder.message = ((RideAvailabilityIssue) this.source).message;
                AppExtensions.okButton(cancelableBuilder, null);
                // Both buttons get null handlers, and Cancel is added after OK.
                AppExtensions.cancelButton(cancelableBuilder, null);
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        } else if (currentMode == 2) {
            AlertDialogBuilder plainBuilder = (AlertDialogBuilder) obj;
            if (plainBuilder != null) {
                plainBuilder.title = ((RideAvailabilityIssue) this.source).title;
                plainBuilder.message = ((RideAvailabilityIssue) this.source).message;
                // Mode 2 gives the same text as mode 1 but offers only the OK button.
                AppExtensions.okButton(plainBuilder, null);
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        } else {
            throw null;
        }
    }
}
