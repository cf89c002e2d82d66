package app.rib.actionable

import app.core.StatusBarColor
import kr.co.talvatix.libs.android.rib.VCNCRouter

object RouterStateLookup : ActionableItem<StatusBarColor?> {
    init {
        ActionableItem.Registry.register(this)
    }

    // Newest router that is not detaching and holds a value wins; otherwise the given router's own value.
    override fun resolve(routers: List<VCNCRouter<*, *>>, router: VCNCRouter<*, *>): StatusBarColor? {
        // Scans newest-first. Routers whose cache was never observed give null here and are
        // skipped.
        for (candidate in routers.asReversed()) {
            if (candidate.lifecycleEvent == app.view.detach.DetachEvent.WILL_DETACH)
                continue
            candidate.itemCache.getLatestValue(RouterStateLookup)?.let { return it }
        }
        // The fallback uses the stored map, not the subject.
        return router.itemCache.getValue(this)
    }
}
