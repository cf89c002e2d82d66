/*
 * Fills an alert dialog builder from the issue in an availability result and is applied to the
 * builder as a Kotlin receiver lambda. If the issue or its message is missing or empty, only the
 * generic unknown-error string resource is set. Otherwise the issue's title and message are
 * copied. Both modes add an OK button. Mode 0 may copy null title or message and also sets
 * loading. Mode 1 turns nulls into empty strings.
 */
package unnamed;

import app.util.AppExtensions;

import app.alert.AlertDialogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kr.co.talvatix.tada.R;
import kr.co.talvatix.tada.model.RideAvailabilityIssue;
import kr.co.talvatix.tada.model.server.UserGetRideAvailabilityResult;

public final class RideIssueErrorApplier extends Lambda implements Function1 {
    public final int mode;
    public final Object source;

    public RideIssueErrorApplier(int mode, Object source) {
        super(1);
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        String title;
        CharSequence charSequence;
        // Starts empty and is only replaced in mode 1 when the issue has a non-null message, so
        // mode 1 never assigns a null message.
        String message = "";
        if (this.mode == 0) {
            AlertDialogBuilder alertDialogBuilder = (AlertDialogBuilder) obj;
            if (alertDialogBuilder != null) {
                RideAvailabilityIssue rideAvailabilityIssue = ((UserGetRideAvailabilityResult) this.source).issue;
                if (rideAvailabilityIssue != null) {
                    charSequence = rideAvailabilityIssue.message;
                } else {
                    charSequence = null;
                }
                // Example: an issue whose message is "" takes this branch. The dialog then shows
                // the resource text, and its title keeps whatever the builder already held.
                if (charSequence == null || charSequence.length() == 0) {
                    alertDialogBuilder.messageResId = R.string.error_unknown_message;
                } else {
                    // The issue is read again for each field, which is why its null check repeats
                    // after the message check has already found it non-null.
                    RideAvailabilityIssue titleIssue = ((UserGetRideAvailabilityResult) this.source).issue;
                    alertDialogBuilder.title = titleIssue != null ? titleIssue.title : null;
                    RideAvailabilityIssue messageIssue = ((UserGetRideAvailabilityResult) this.source).issue;
                    alertDialogBuilder.message = messageIssue != null ? messageIssue.message : null;
                }
                // OK gets a null handler and is added only after the text fields are set; loading
                // is set after it.
                AppExtensions.okButton(alertDialogBuilder, null);
                alertDialogBuilder.loading = true;
                return Unit.INSTANCE;
            }
            // Reached only for a null builder, which fails Kotlin's receiver null check.
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        if (this.mode != 1) {
            throw null;
        }
        AlertDialogBuilder dialogBuilder = (AlertDialogBuilder) obj;
        if (dialogBuilder != null) {
            RideAvailabilityIssue issue = ((UserGetRideAvailabilityResult) this.source).issue;
            if (issue != null) {
                charSequence = issue.message;
            } else {
                charSequence = null;
            }
            if (charSequence == null || charSequence.length() == 0) {
                dialogBuilder.messageResId = R.string.error_unknown_message;
            } else {
                RideAvailabilityIssue titleIssue = ((UserGetRideAvailabilityResult) this.source).issue;
                // Example: with a title of null and a message of "Busy", mode 1 sets the title to
                // "" and the message to "Busy", while mode 0 would set the title to null.
                if (titleIssue == null || (title = titleIssue.title) == null) {
                    title = "";
                }
                dialogBuilder.title = title;
                RideAvailabilityIssue messageIssue = ((UserGetRideAvailabilityResult) this.source).issue;
                if (messageIssue != null) {
                    String issueMessage = messageIssue.message;
                    if (issueMessage != null) {
                        message = issueMessage;
                    }
                }
                dialogBuilder.message = message;
            }
            // Unlike mode 0, this mode leaves loading unchanged.
            AppExtensions.okButton(dialogBuilder, null);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "$receiver");
        throw null;
    }
}
