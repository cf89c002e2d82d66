/*
 * Shows a title, a wrapping row of toggleable reason tags, an optional custom comment and an
 * optional prevent-matching checkbox. setViewModel rebuilds the tag row, and each tag view's
 * clicks run a TagSelectionToggler. The toggler writes the chosen tag ids into the shared
 * selectedTags subject, which getSelectedTags and selectedTagCount read. The comment text and the
 * checkbox state are plain properties whose setters update their views at once.
 */
package kr.co.talvatix.tada.rider.root.main.review

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.di.session.AnalyticsEvent
import app.review.PreventMatchingToggle
import app.ui.routeview.ReviewImprovementsViewBinding
import app.util.clicksWithLog
import app.util.clicksWithoutLog
import app.util.dpToIntPx
import app.util.setVisibleOrGone
import com.google.android.flexbox.FlexboxLayout
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaLinearLayout
import kr.co.talvatix.tada.widget.TadaTextView

class ReviewImprovementsView : TadaLinearLayout {

    /**
     * Runs as an initializer after the super constructor and before the secondary constructor
     * body, so the click wiring there already finds the bound child views.
     */
    private val binding = run {
        inflate(context, R.layout.review_improvements_view, this)
        ReviewImprovementsViewBinding.bind(this)
    }

    /**
     * Only decides whether the prevent-matching button is shown; the checked state is kept
     * separately in preventMatching.
     */
    var canPreventMatching = false
        set(value) {
            field = value
            binding.preventMatchingButton.setVisibleOrGone(value)
        }
    /**
     * Checked state of the prevent-matching option: true shows the checked icon with a bold navy
     * label, false the unchecked icon with a regular black label.
     */
    var preventMatching = false
        set(value) {
            field = value

            binding.preventMatchingIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (value) R.drawable.btn_check_on_18dp else R.drawable.btn_check_off_18dp
                )
            )

            binding.preventMatchingText.typeface =
                ResourcesCompat.getFont(context, if (value) R.font.spoqa_han_sans_bold else R.font.spoqa_han_sans_regular)

            binding.preventMatchingText.setTextColor(
                ContextCompat.getColor(context, if (value) R.color.tada_navy_light else R.color.black)
            )
        }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // For prevent matching button
        binding.preventMatchingButton
            .clicksWithoutLog()
            .subscribeBy(
                onNext = PreventMatchingToggle(this)
            )
    }

    /**
     * Ids of the selected tags in click order; it starts empty and always holds a value, which
     * getSelectedTags relies on.
     */
    internal val selectedTags = BehaviorSubject.createDefault(listOf<Int>())

    /**
     * Emits the current count on subscribe and again on each toggle, e.g. selecting tags 3 then 7
     * gives 0, 1, 2.
     */
    val selectedTagCount: Observable<Int>
        get() = selectedTags.map(ListSizeMapper)

    val customCommentClicks: Observable<Unit>
        get() = binding.customCommentButton.clicksWithoutLog()

    /**
     * Null hides the comment text and labels the button with the add string; any non-null value,
     * even empty, shows it and switches the label to the edit string, both wrapped in the arrow
     * format.
     */
    var customComment: CharSequence?
        get() = binding.customComment.text
        set(value) {
            binding.customComment.text = value
            binding.customComment.setVisibleOrGone(value != null)

            binding.customCommentButton.text = context.getString(
                R.string.common_arrow_right,
                context.getString(
                    if (value != null) R.string.review_custom_comment_edit else R.string.review_custom_comment_add
                )
            )
        }

    fun setViewModel(viewModel: ViewModel) {
        binding.improvementsContentText.text = viewModel.title

        // Old tag views are cleared so repeated calls don't stack tags; the selection subject
        // itself is left as it was.
        binding.tagContainer.removeAllViews()

        viewModel.reasonTags.forEach { tag: Int ->
            TadaTextView(ContextThemeWrapper(context, R.style.ReviewTag)).apply {
                setText(tag)

                val params = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Left 0, top 10dp, right 10dp, bottom 0, spacing tags apart within and between
                // wrapped rows.
                params.setMargins(0, context.dpToIntPx(10), context.dpToIntPx(10), 0)
                layoutParams = params

                // Clicks logged with the REVIEW_TAG event drive the toggle for this tag only.
                clicksWithLog(AnalyticsEvent.REVIEW_TAG)
                    .subscribeBy(
                        onNext = TagSelectionToggler(this, tag, this@ReviewImprovementsView)
                    )
            }.also {
                binding.tagContainer.addView(it)
            }
        }
    }

    /**
     * The subject was created with a default value, so the unwrap never sees null.
     */
    fun getSelectedTags(): List<Int> = selectedTags.value!!

    data class ViewModel(
        val reasonTags: List<Int>,
        val title: String?
    )
}
