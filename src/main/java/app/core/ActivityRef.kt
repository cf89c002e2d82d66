/*
 * Holds an activity only weakly, so this object never keeps it from being collected.
 */
package app.core

import android.app.Activity
import java.lang.ref.WeakReference

class ActivityRef(activity: Activity) : AppSettings {
    val activityRef = WeakReference(activity)
}
