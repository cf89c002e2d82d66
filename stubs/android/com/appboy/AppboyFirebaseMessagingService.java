// Stand-in for the Appboy (Braze) marketing SDK (com.appboy, not served by any registry): hands
// Firebase pushes sent by the marketing service to it. A push is the service's own when its data
// marks it so ("_ab": "true"); such a push is consumed (no marketing notification is rebuilt).
package com.appboy;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public final class AppboyFirebaseMessagingService {
    /** True when the push was the marketing service's and has been consumed. */
    public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage message) {
        return "true".equals(message.getData().get("_ab"));
    }
}
