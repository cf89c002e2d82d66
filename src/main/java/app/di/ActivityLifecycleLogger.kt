/*
 * Logs each activity lifecycle callback at debug level and keeps three counters that rise and fall
 * in matching pairs: created and destroyed move aliveActivityCount, started and stopped move
 * startedActivityCount, and resumed and paused move resumedActivityCount. Saving instance state is
 * neither logged nor counted.
 */
package app.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ActivityLifecycleLogger(val application: Application) :
    Application.ActivityLifecycleCallbacks {
    /**
     * Example: one activity in the foreground gives alive 1, started 1, resumed 1. After it is
     * paused and stopped the counts read 1, 0, 0, and destroying it brings alive to 0.
     */
    var resumedActivityCount = 0
    var aliveActivityCount = 0
    var startedActivityCount = 0

    /**
     * The logger is looked up from LoggerFactory on every call rather than stored in a field.
     */
    fun getLogger(): Logger = LoggerFactory.getLogger(ActivityLifecycleLogger::class.java)

    override fun onActivityPaused(activity: Activity) {
        getLogger().debug("onActivityPaused [${activity.javaClass.simpleName}]")
        resumedActivityCount--
    }

    override fun onActivityResumed(activity: Activity) {
        getLogger().debug("onActivityResumed [${activity.javaClass.simpleName}]")
        resumedActivityCount++
    }

    override fun onActivityStarted(activity: Activity) {
        getLogger().debug("onActivityStarted [${activity.javaClass.simpleName}]")
        startedActivityCount++

    }

    override fun onActivityDestroyed(activity: Activity) {
        getLogger().debug("onActivityDestroyed [${activity.javaClass.simpleName}]")
        aliveActivityCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
        getLogger().debug("onActivityStopped [${activity.javaClass.simpleName}]")
        startedActivityCount--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        getLogger().debug("onActivityCreated [${activity.javaClass.simpleName}]")
        aliveActivityCount++
    }
}
