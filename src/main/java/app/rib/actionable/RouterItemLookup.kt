package app.rib.actionable

import app.screen.transition.ScreenInfo
import kr.co.talvatix.libs.android.rib.VCNCRouter

object RouterItemLookup : ActionableItem<ScreenInfo?> {
    init {
        ActionableItem.Registry.register(this)
    }

    // Newest router that is not detaching and holds a value wins; otherwise the given router's own value.
    override fun resolve(routers: List<VCNCRouter<*, *>>, router: VCNCRouter<*, *>): ScreenInfo? {
        // Newest-first. Only subject-held values count, so routers whose cache was never observed
        // are passed over.
        for (candidate in routers.asReversed()) {
            if (candidate.lifecycleEvent == app.view.detach.DetachEvent.WILL_DETACH)
                continue
            candidate.itemCache.getLatestValue(RouterItemLookup)?.let { return it }
        }
        // The fallback reads the stored map rather than the subject.
        return router.itemCache.getValue(this)
    }
}
