/*
 * On a row click, emits this row's tag on the adapter's shared tagClicks relay, which the holder
 * exposes.
 */
package app.ride.requesttag

import android.view.View
import kr.co.talvatix.tada.model.RideDTO.RideUserRequestTag

class TagClickListener(
    private val holder: TagSelectorAdapter.TagViewHolder,
    private val tag: RideUserRequestTag
) : View.OnClickListener {

    override fun onClick(view: View) {
        holder.tagClicks.accept(tag)
    }
}
