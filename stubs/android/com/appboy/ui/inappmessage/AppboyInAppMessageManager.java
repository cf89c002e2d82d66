// Stand-in for the Appboy (Braze) marketing SDK (com.appboy, not served by any registry): shows
// in-app messages over the registered activity. No messages arrive from a server here, so nothing
// is shown; the manager keeps which activity is registered.
package com.appboy.ui.inappmessage;

import android.app.Activity;

public final class AppboyInAppMessageManager {
    private static final AppboyInAppMessageManager INSTANCE = new AppboyInAppMessageManager();

    private Activity activity;

    public static AppboyInAppMessageManager getInstance() {
        return INSTANCE;
    }

    public void registerInAppMessageManager(Activity activity) {
        this.activity = activity;
    }

    /** Unregisters the activity if it is the registered one. */
    public void unregisterInAppMessageManager(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    /** Hides the message on screen; none is ever shown by this stand-in. */
    public void hideCurrentlyDisplayingInAppMessage(boolean dismissed) {
    }
}
