// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: a Play services client of the auth API.
package auth.internal.requests;

import com.google.android.gms.common.api.Api;

public interface ApiClient extends Api.Client {
    AuthTokenService getService();
}
