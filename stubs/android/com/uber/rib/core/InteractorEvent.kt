// Stand-in for the RIBs library (com.uber.rib.core.InteractorEvent). Order matters: app.lifecycle.LifecycleRibInteractor
// maps by ordinal (0 ACTIVE, 1 INACTIVE).
package com.uber.rib.core

enum class InteractorEvent {
    ACTIVE,
    INACTIVE
}
