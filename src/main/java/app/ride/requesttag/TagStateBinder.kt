/*
 * Restyles one tag row for the current selection. It records whether the row's tag is in the set,
 * then switches border, background, check mark tint, font weight and text colour between a
 * selected look and an unselected look. It runs for every bound row on each selectedTags emission,
 * so one toggle restyles all visible rows, not only the tapped one.
 */
package app.ride.requesttag

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.RideDTO.RideUserRequestTag

class TagStateBinder(
    private val owner: TagSelectorAdapter.TagViewHolder,
    private val tag: RideUserRequestTag
) : (Set<RideUserRequestTag>) -> Unit {

    override fun invoke(selectedTags: Set<RideUserRequestTag>) {
        // An empty set puts every row in the unselected look.
        val selected = selectedTags.contains(tag)

        owner.selected = selected

        owner.container.borderColor = (
            ContextCompat.getColorStateList(
                owner.context,
                if (selected) R.color.blue100
                else R.color.navy50
            )
        )
        owner.container.backgroundColor = (
            ContextCompat.getColorStateList(
                owner.context,
                if (selected) R.color.blue50_a50
                else R.color.white
            )
        )
        owner.checkMark.imageTintList = ContextCompat.getColorStateList(
            owner.context,
            if (selected) R.color.tada_blue
            else R.color.gray100
        )
        owner.textView.typeface = ResourcesCompat.getFont(
            owner.context,
            if (selected) R.font.spoqa_han_sans_bold
            else R.font.spoqa_han_sans_regular
        )
        owner.textView.setTextColor(
            ContextCompat.getColor(
                owner.context,
                if (selected) R.color.tada_blue
                else R.color.gray900
            )
        )
    }
}
