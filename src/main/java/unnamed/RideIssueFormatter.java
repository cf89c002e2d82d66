/*
 * One-argument function that fills an AlertDialogBuilder from a RideAvailabilityIssue, with the
 * variant picked by index. Every variant first rejects a null builder, then copies the issue's
 * title and message. Index 0 also sets loading and adds an OK button. Index 1 adds OK and cancel
 * buttons, and index 2 adds only OK. Each returns Unit.
 */
package unnamed;

import app.util.AppExtensions;

import app.alert.AlertDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kr.co.talvatix.tada.model.RideAvailabilityIssue;

public final class RideIssueFormatter extends Lambda implements Function1 {
    public final int index;
    /**
     * Cast to RideAvailabilityIssue on every call, so a wrong type fails only when invoked.
     */
    public final Object issue;

    @Override
    public final Object invoke(Object receiver) {
        switch (this.index) {
            case 0:
                AlertDialogBuilder alertDialogBuilder = (AlertDialogBuilder) receiver;
                // Kotlin's parameter check throws NullPointerException naming $receiver, so the
                // builder is never touched when null.
                if (alertDialogBuilder == null) {
                    Intrinsics.checkNotNullParameter(null, "$receiver");
                    throw null;
                }
                // Title and message are copied as they are, nulls included, and overwrite what the
                // builder held.
                alertDialogBuilder.title = ((RideAvailabilityIssue) this.issue).title;
                alertDialogBuilder.message = ((RideAvailabilityIssue) this.issue).message;
                // Only index 0 sets loading, and it does so before the shared okButton call.
                alertDialogBuilder.loading = true;
                // okButton always gets null as its second argument here, unlike the suppliers
                // passed in RideNoticeMapper.
                AppExtensions.okButton(alertDialogBuilder, null);
                return Unit.INSTANCE;
            case 1:
                AlertDialogBuilder alertDialogBuilder2 = (AlertDialogBuilder) receiver;
                if (alertDialogBuilder2 == null) {
                    Intrinsics.checkNotNullParameter(null, "$receiver");
                    throw null;
                }
                alertDialogBuilder2.title = ((RideAvailabilityIssue) this.issue).title;
                alertDialogBuilder2.message = ((RideAvailabilityIssue) this.issue).message;
                AppExtensions.okButton(alertDialogBuilder2, null);
                // Only index 1 adds the cancelButton call. Index 2 is otherwise identical to index 1.
                AppExtensions.cancelButton(alertDialogBuilder2, null);
                return Unit.INSTANCE;
            case 2:
                AlertDialogBuilder alertDialogBuilder3 = (AlertDialogBuilder) receiver;
                if (alertDialogBuilder3 == null) {
                    Intrinsics.checkNotNullParameter(null, "$receiver");
                    throw null;
                }
                alertDialogBuilder3.title = ((RideAvailabilityIssue) this.issue).title;
                alertDialogBuilder3.message = ((RideAvailabilityIssue) this.issue).message;
                AppExtensions.okButton(alertDialogBuilder3, null);
                return Unit.INSTANCE;
            default:
                // Any index other than 0, 1 or 2 throws NullPointerException.
                throw null;
        }
    }

    public RideIssueFormatter(int i, Object obj) {
        super(1);
        this.index = i;
        this.issue = obj;
    }
}
