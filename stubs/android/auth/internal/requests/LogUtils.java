// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: the log tag of the auth service.
package auth.internal.requests;

public final class LogUtils {
    public final String tag;

    public LogUtils(String tag) {
        this.tag = tag;
    }

    public static String getTag(String name) {
        return "FirebaseAuth:" + name;
    }
}
