// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: keeps the SMS code requests per phone number until
// their code comes or their time runs out. No SMS is read (a device is not rebuilt).
package auth.internal.requests;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.common.logging.Logger;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class SmsCodeRetriever {
    public static final Logger logger = new Logger("FirebaseAuth", "SmsCodeRetriever:");

    public final Context context;
    public final Map<String, PendingSmsRequest> pending = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SmsCodeRetriever(Context context) {
        this.context = context;
    }

    public boolean contains(String phoneNumber) {
        return pending.containsKey(phoneNumber);
    }

    public void start(String phoneNumber, RequestCallback callback, long timeout, boolean auto) {
        pending.put(phoneNumber, new PendingSmsRequest(callback, timeout, auto));
    }

    public void addCallback(RequestCallback callback, String phoneNumber) {
        PendingSmsRequest request = pending.get(phoneNumber);
        if (request != null) {
            request.callbacks.add(callback);
        }
    }

    public void remove(String phoneNumber) {
        pending.remove(phoneNumber);
    }

    /** Drops the request at once: there is no time to wait for its code. */
    public void scheduleTimeout(String phoneNumber) {
        remove(phoneNumber);
    }

    /** Waits the request's timeout for its code, then drops it. */
    public void startListening(String phoneNumber) {
        PendingSmsRequest request = pending.get(phoneNumber);
        if (request == null) {
            return;
        }
        handler.postDelayed(() -> {
            if (pending.get(phoneNumber) == request) {
                remove(phoneNumber);
            }
        }, request.timeout * 1000L);
    }

    /** Verification with the retrieved code; none is retrieved here, so the request ends. */
    public static void sendVerification(SmsCodeRetriever retriever, String phoneNumber) {
        retriever.remove(phoneNumber);
    }

    /**
     * The 11-character hash an SMS must carry to be handed to this app, from the package name
     * (the stand-in does not read the signing certificate).
     */
    public String getAppHash() {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(context.getPackageName().getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_PADDING | Base64.NO_WRAP).substring(0, 11);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
