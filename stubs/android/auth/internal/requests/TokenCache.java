// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: the SMS code requests of the auth service.
package auth.internal.requests;

import android.content.Context;

public final class TokenCache extends SmsCodeRetriever {
    public TokenCache(Context context) {
        super(context);
    }
}
