package kr.co.talvatix.tada.rider

import app.init.BaseApplication
import app.parcel.ParcelableValue
import app.rider.api.AppComponent
import app.rider.api.RiderSettings

class RiderApplication : BaseApplication() {

  companion object {
    /**
     * Assigned only inside the appComponent initializer; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var instance: RiderApplication

    // The names callers reach the application component by; all return ComponentAccessor's.
    val component: AppComponent
      get() = ComponentAccessor.appComponent

    fun component(): AppComponent = ComponentAccessor.appComponent

    @get:JvmName("appComponentValue")
    val appComponent: AppComponent
      get() = ComponentAccessor.appComponent

    fun appComponent(): AppComponent = ComponentAccessor.appComponent

    fun getAppComponent(): AppComponent = ComponentAccessor.appComponent
  }

  object ComponentAccessor {
    @get:JvmName("appComponentValue")
    val appComponent: AppComponent
      get() = instance.appComponent.appComponent

    fun getAppComponent(): AppComponent = appComponent

    fun get(): AppComponent = appComponent
  }

  override fun onCreate() {
    super.onCreate()
    // Sets instance and builds the application component before any caller reaches it.
    appComponent.appComponent
    // The JSON parser that ParcelableValue (and the web pages' bridge calls it reads) use.
    ParcelableValue.moshi = component.jsonParser()
  }

  private val appComponent: RiderSettings by lazy {
    // Records this application as the shared instance on first access.
    instance = this
    RiderSettings()
  }

}
