/*
 * Callbacks for an update alert. Case 0 opens this app's own page in a store, using the Context of
 * an AlertDialogBuilder. Case 1 finishes the Activity held by an UpdateAlertHandler's presenter.
 * The target type differs by case, so it must match the index chosen.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import app.alert.AlertDialogBuilder;
import app.rider.root.UpdateAlertHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* Opens the app's store page (index 0) or finishes the activity (index 1). */
public final class StoreRedirectLambda extends Lambda implements Function0 {
    public final int index;
    public final Object target;

    public StoreRedirectLambda(int i, Object obj) {
        super(0);
        this.index = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                Context context = ((AlertDialogBuilder) this.target).context;
                if (context != null) {
                    // The store page is looked up by this app's package name, read from the
                    // context at call time.
                    String packageName = context.getPackageName();
                    try {
                        // A VIEW intent on the store URI scheme is tried first. The catch covers
                        // only ActivityNotFoundException, and an error from the second
                        // startActivity call is not caught.
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException unused) {
                        // No store app installed: fall back to the web page
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                    return Unit.INSTANCE;
                }
                // A builder without a context throws a NullPointerException naming context.
                Intrinsics.checkNotNullParameter(null, "context");
                throw null;
            case 1:
                Activity activity = ((UpdateAlertHandler) this.target).presenter.activity;
                if (activity == null) {
                    // If the presenter never had its activity set, this throws
                    // UninitializedPropertyAccessException instead of finishing.
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                activity.finish();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
