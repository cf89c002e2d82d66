// Stand-in for the RIBs library (com.uber.rib.core.lifecycle.ActivityLifecycleEvent): an activity lifecycle step as
// RibActivity reports it. Type order matters: app.lifecycle.LifecycleRibActivity maps by ordinal.
package com.uber.rib.core.lifecycle

class ActivityLifecycleEvent private constructor(val type: Type) {

    enum class Type {
        CREATE,
        START,
        RESUME,
        PAUSE,
        STOP,
        DESTROY
    }

    override fun toString(): String = "ActivityLifecycleEvent($type)"

    companion object {
        private val events = Type.values().associateWith { ActivityLifecycleEvent(it) }

        @JvmStatic
        fun create(type: Type): ActivityLifecycleEvent = events.getValue(type)
    }
}
