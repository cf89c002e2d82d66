// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: helpers of the auth requests.
package shared.util;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public final class Utils {
    /** The status of an error message from the sign-in service. */
    public static Status toStatus(String errorMessage) {
        return new Status(CommonStatusCodes.INTERNAL_ERROR, errorMessage);
    }

    /** The second factors of an account, one id each. */
    public static List<String> toFactorList(List<String> mfaInfo) {
        return mfaInfo == null ? new ArrayList<>() : new ArrayList<>(mfaInfo);
    }
}
