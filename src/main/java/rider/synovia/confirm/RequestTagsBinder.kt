/*
 * Sets the tag selector label from a count of selected request tags.
 */
package rider.synovia.confirm

import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.SynoviaConfirmView

internal class RequestTagsBinder(private val view: SynoviaConfirmView) : (Int) -> Unit {
    override fun invoke(tags: Int) {
        view.tagSelectorText.text =
                if (tags > 0)
                    view.context.getString(R.string.synovia_confirm_request_tags, tags)
                else
                    view.context.getString(R.string.synovia_confirm_request_tags_empty)
    }
}
