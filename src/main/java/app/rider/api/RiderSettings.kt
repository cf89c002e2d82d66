package app.rider.api

import app.di.network.NetworkModule
import app.di.module.MoshiProvider
import app.core.holder.Holder
import java.util.Locale

class RiderSettings : Holder<AppComponent>() {

    internal lateinit var preferences: MoshiProvider

    internal lateinit var session: NetworkModule

    companion object {
        /**
         * Shared across all instances; stays null until something assigns it.
         */
        internal var defaultLocale: Locale? = null
    }
}
