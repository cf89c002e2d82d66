/*
 * Specializes LifecycleSource to ScreenLifecycle values for scope tracking.
 */
package app.lifecycle

import app.screen.transition.ScreenLifecycle

interface ScopeSource: LifecycleSource<ScreenLifecycle>
