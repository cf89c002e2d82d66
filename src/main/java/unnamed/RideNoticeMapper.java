/*
 * One-argument function that fills an AlertDialogBuilder from a ride estimation Notice, with the
 * variant picked by index. Index 0 sets title and body and an OK button with UnitSupplier. Index 1
 * also sets the image and uses EmptyUnitSupplier. A missing title is handled differently: index 0
 * leaves the builder's title alone, while index 1 sets it to null.
 */
package unnamed;

import app.alert.AlertDialogBuilder;
import app.ride.state.EmptyUnitSupplier;
import app.ride.state.UnitSupplier;
import app.util.AppExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kr.co.talvatix.tada.model.StringValue;
import kr.co.talvatix.tada.model.server.UserListRideEstimationsResult;

public final class RideNoticeMapper extends Lambda implements Function1 {
    public final int index;
    public final Object notice;

    @Override
    public final Object invoke(Object receiver) {
        // str starts null so that index 1 writes null as the title when no title text exists;
        // value is shared by both cases.
        String str = null;
        String value;
        switch (this.index) {
            case 0:
                AlertDialogBuilder alertDialogBuilder = (AlertDialogBuilder) receiver;
                // A null receiver makes Kotlin's parameter check throw NullPointerException before
                // any field is set.
                if (alertDialogBuilder == null) {
                    Intrinsics.checkNotNullParameter(null, "$receiver");
                    throw null;
                }
                UserListRideEstimationsResult.Estimation.Notice notice =
                        (UserListRideEstimationsResult.Estimation.Notice) this.notice;
                StringValue stringValue = notice.title;
                // The title is a StringValue wrapper: both the wrapper and its value may be null,
                // and each is checked.
                if (stringValue != null) {
                    value = stringValue.value;
                    // Without a title the builder keeps its current one.
                    if (value != null) {
                        alertDialogBuilder.title = value;
                    }
                }
                // The body is copied even when null, overwriting any earlier message.
                alertDialogBuilder.message = ((UserListRideEstimationsResult.Estimation.Notice) this.notice).body;
                AppExtensions.okButton(alertDialogBuilder, UnitSupplier.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                AlertDialogBuilder alertDialogBuilder2 = (AlertDialogBuilder) receiver;
                if (alertDialogBuilder2 == null) {
                    Intrinsics.checkNotNullParameter(null, "$receiver");
                    throw null;
                }
                UserListRideEstimationsResult.Estimation.Notice notice2 =
                        (UserListRideEstimationsResult.Estimation.Notice) this.notice;
                StringValue stringValue2 = notice2.title;
                if (stringValue2 != null) {
                    value = stringValue2.value;
                    if (value != null) {
                        str = value;
                    }
                }
                // Unlike index 0, this runs every time. For example, a notice with a null title
                // clears a title the builder already had.
                alertDialogBuilder2.title = str;
                alertDialogBuilder2.message = ((UserListRideEstimationsResult.Estimation.Notice) this.notice).body;
                // Only this variant copies the image, null included.
                alertDialogBuilder2.image = ((UserListRideEstimationsResult.Estimation.Notice) this.notice).image;
                AppExtensions.okButton(alertDialogBuilder2, EmptyUnitSupplier.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Any index other than 0 or 1 throws NullPointerException.
                throw null;
        }
    }

    public RideNoticeMapper(int i, Object obj) {
        super(1);
        this.index = i;
        this.notice = obj;
    }
}
