package app.rider.api

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigHolder {
    /**
     * getInstance returns the default app's shared instance, so every holder reads the same
     * config.
     */
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /** The same config, under the name some callers use. */
    val config: FirebaseRemoteConfig
        get() = remoteConfig
}
