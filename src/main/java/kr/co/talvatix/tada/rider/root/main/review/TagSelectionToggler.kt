/*
 * Flips a tag view's selection on click, adds or removes its id in the owner's selectedTags list,
 * and sets the label font to match.
 */
package kr.co.talvatix.tada.rider.root.main.review

import androidx.core.content.res.ResourcesCompat
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaTextView

class TagSelectionToggler(private val tagView: TadaTextView, private val amount: Int, private val owner: ReviewImprovementsView): (Unit) -> Unit {
    override fun invoke(p1: Unit) {

        // The flipped state decides both the list update and the font below.
        tagView.isSelected = !tagView.isSelected
        if (tagView.isSelected) {
            // Appends to the end: [3] plus tag 7 gives [3, 7].
            owner.selectedTags.onNext(owner.selectedTags.value!! + amount)
        }
        else {
            // Removes every entry equal to this id, so [3, 7] goes back to [3].
            owner.selectedTags.onNext(owner.selectedTags.value!!.filter { it != amount })
        }

        tagView.typeface = ResourcesCompat.getFont(
            owner.context,
            if (tagView.isSelected) R.font.spoqa_han_sans_bold else R.font.spoqa_han_sans_regular
        )
    }
}
