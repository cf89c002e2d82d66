package app.init

import android.app.Application

/**
 * The application base class RiderApplication extends; it adds nothing to Application.
 */
open class BaseApplication : Application()
