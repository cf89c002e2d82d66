package app.rider.api

import app.di.network.NetworkModule
import app.di.module.ApplicationComponent
import app.di.module.MoshiProvider
import app.core.holder.Holder
import java.util.Locale
import kr.co.talvatix.tada.rider.RiderApplication

class RiderSettings : Holder<AppComponent>() {

    internal lateinit var preferences: MoshiProvider

    internal lateinit var session: NetworkModule

    /**
     * The application component, built on first read from RiderApplication.instance and kept in
     * value.
     */
    val appComponent: AppComponent
        get() = value ?: build().also { value = it }

    private fun build(): AppComponent {
        val application = RiderApplication.instance
        preferences = MoshiProvider()
        session = NetworkModule(application, preferences.moshi)
        return AppComponentBuilder()
            .applicationComponent(ApplicationComponent(application))
            .moshiProvider(preferences)
            .networkModule(session)
            .build()
    }

    companion object {
        /**
         * Shared across all instances; stays null until something assigns it.
         */
        internal var defaultLocale: Locale? = null

        /** The locale dates are formatted in: defaultLocale once set, else the device's. */
        val translationLocale: Locale
            get() = defaultLocale ?: Locale.getDefault()
    }
}
