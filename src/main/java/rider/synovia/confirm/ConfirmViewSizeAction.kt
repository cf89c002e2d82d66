/*
 * Ignores the event and, while the view's interactable is non-null, hands it the status bar height
 * and the space below the tag selector button's top.
 */
package rider.synovia.confirm

import app.display.StatusBarHeightCache
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.SynoviaConfirmView

class ConfirmViewSizeAction(private val confirmView: SynoviaConfirmView) : (Any) -> Unit {
    override fun invoke(event: Any) {
        val interactable = confirmView.interactable
        if (interactable != null) {
            val context = confirmView.context
            // The status bar height is looked up once and cached.
            if (StatusBarHeightCache.statusBarHeight == null) {
                // getIdentifier returns 0 when the dimen is not found, so the cached height falls
                // back to 0.
                val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
                StatusBarHeightCache.statusBarHeight =
                    if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0
            }
            // Never null here, since the block above fills the cache when it is empty.
            val statusBarHeight = StatusBarHeightCache.statusBarHeight!!
            // The second value is screen height minus the button's top; with a 2000 px screen and
            // the top at 1700 it is 300.
            interactable.setTagCounts(
                statusBarHeight,
                confirmView.resources.displayMetrics.heightPixels - confirmView.tagSelectorButton.top,
            )
        }
    }
}
