package app.rider.api;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * The app's entry to Glide, as Glide's annotation processor makes it from RiderGlideModule: the request managers it
 * returns are GlideRequestManagers, made by GeneratedRequestManagerFactory.
 */
public final class GlideApp {
    private GlideApp() {
    }

    @androidx.annotation.NonNull
    public static GlideRequestManager with(@androidx.annotation.NonNull Context context) {
        return (GlideRequestManager) Glide.with(context);
    }
}
