package kr.co.talvatix.tada.rider

import app.init.BaseApplication
import app.lib.core.rider.di.AppComponent
import app.rider.api.RiderSettings

class RiderApplication : BaseApplication() {

  companion object {
    /**
     * Assigned only inside the appComponent initializer; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var instance: RiderApplication
  }

  object ComponentAccessor {
    val appComponent: AppComponent
      get() = instance.appComponent.appComponent
  }

  private val appComponent: RiderSettings by lazy {
    // Records this application as the shared instance on first access.
    instance = this
    RiderSettings()
  }

}
