/*
 * Configures an alert dialog builder from the issue inside an availability result and is typed as
 * a function from AlertDialogBuilder to Unit. If the issue's message is null or empty, the title
 * is left alone and the unknown-error message resource is set. Otherwise the title and message
 * come from the issue. Mode 0 keeps nulls from the issue and marks the builder as loading. Mode 1
 * turns a null title or message into an empty string. Both modes add an OK button.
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

public final class RideIssueUpdateApplier extends Lambda<Unit> implements Function1<AlertDialogBuilder, Unit> {
    public final int mode;
    public final Object source;

    public RideIssueUpdateApplier(int mode, Object source) {
        super(1);
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Unit invoke(AlertDialogBuilder obj) {
        String title;
        CharSequence charSequence;
        // This empty default is only used by mode 1, for an issue whose message is null when the
        // fields are copied.
        String message = "";
        if (this.mode == 0) {
            // The parameter is already typed as a builder, but a caller can still pass null, so
            // the check below is still reached.
            AlertDialogBuilder alertDialogBuilder = (AlertDialogBuilder) obj;
            if (alertDialogBuilder != null) {
                RideAvailabilityIssue rideAvailabilityIssue = ((UserGetRideAvailabilityResult) this.source).issue;
                if (rideAvailabilityIssue != null) {
                    charSequence = rideAvailabilityIssue.message;
                } else {
                    charSequence = null;
                }
                // Example: a null issue leaves charSequence null, so only messageResId is set. An
                // issue with the message "Busy" and a null title sets the title to null and the
                // message to "Busy" in this mode.
                if (charSequence == null || charSequence.length() == 0) {
                    alertDialogBuilder.messageResId = R.string.error_unknown_message;
                } else {
                    RideAvailabilityIssue titleIssue = ((UserGetRideAvailabilityResult) this.source).issue;
                    alertDialogBuilder.title = titleIssue != null ? titleIssue.title : null;
                    RideAvailabilityIssue messageIssue = ((UserGetRideAvailabilityResult) this.source).issue;
                    alertDialogBuilder.message = messageIssue != null ? messageIssue.message : null;
                }
                AppExtensions.okButton(alertDialogBuilder, null);
                // Loading is set after the OK button, and only in mode 0.
                alertDialogBuilder.loading = true;
                return Unit.INSTANCE;
            }
            // A null builder ends in Kotlin's receiver null check, which throws.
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
                // Example: a null title with the message "Busy" sets the title to "" and the
                // message to "Busy", so mode 1 never writes null into either field.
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
            // Mode 1 adds the OK button and leaves loading as it was.
            AppExtensions.okButton(dialogBuilder, null);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "$receiver");
        throw null;
    }
}
