// Stand-in for the RIBs library (com.uber.rib.core.lifecycle.ActivityCallbackEvent): an activity callback that is not a
// lifecycle step (low memory, trim memory, activity result, saved state), as RibActivity reports it.
package com.uber.rib.core.lifecycle

import android.content.Intent
import android.os.Bundle

open class ActivityCallbackEvent(val type: Type) {

    enum class Type {
        LOW_MEMORY,
        TRIM_MEMORY,
        ACTIVITY_RESULT,
        SAVE_INSTANCE_STATE
    }

    class TrimMemory(val trimMemoryType: Int) : ActivityCallbackEvent(Type.TRIM_MEMORY)

    class ActivityResult(val requestCode: Int, val resultCode: Int, val data: Intent?) :
        ActivityCallbackEvent(Type.ACTIVITY_RESULT)

    class SaveInstanceState(val outState: Bundle?) : ActivityCallbackEvent(Type.SAVE_INSTANCE_STATE)

    companion object {
        @JvmField
        val LOW_MEMORY = ActivityCallbackEvent(Type.LOW_MEMORY)
    }
}
