// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: a signed-in user.
package auth.model;

import java.util.ArrayList;
import java.util.List;

import app.AppInstance;

public class AuthUser {
    public final AppInstance app;
    public final List<ProviderUserInfo> userInfos;
    public UserMetadata metadata;
    /** E-mail verified. */
    public boolean accountFlag;
    /** Tenant id. */
    public String accountExtra;
    private List<String> factors = new ArrayList<>();

    public AuthUser(AppInstance app, List<ProviderUserInfo> userInfos) {
        this.app = app;
        this.userInfos = userInfos;
    }

    public void setFactors(List<String> factors) {
        this.factors = factors;
    }

    /** Tenant id. */
    public String zze() {
        return accountExtra;
    }
}
