// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: posts a request body to the sign-in service. There is
// no sign-in server here: every request ends with an error saying the service is not available.
package common;

import auth.VehicleSelectorScope;
import auth.internal.requests.ResponseCallback;

import com.google.android.gms.internal.firebase_auth_api.zzoq;

public final class RequestUtils {
    public static final String ACCOUNTS_URL = "https://sign-in.invalid/v1";
    public static final String MFA_URL = "https://sign-in.invalid/v2";
    /** The error every request ends with. */
    public static final String SERVICE_UNAVAILABLE = "INTERNAL_ERROR: the sign-in service is not available";

    public static void sendRequest(String url, Object request, ResponseCallback callback, Class<?> responseType, Object options) {
        callback.onError(SERVICE_UNAVAILABLE);
    }

    /** The verification body of a phone credential. */
    public static zzoq fromCredential(VehicleSelectorScope credential) {
        return new zzoq(credential);
    }
}
