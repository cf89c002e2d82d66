/*
 * Pushes its fixed tip amount into the review view's selected-tip subject on every click of the
 * bound view.
 */
package kr.co.talvatix.tada.rider.root.main.review

import android.view.View

class AmountClickListener(
    private val amount: Int,
    private val perfectView: ReviewPerfectView
) : View.OnClickListener {
    override fun onClick(view: View) {
        perfectView.lastSelectedTipSubject.onNext(amount)
    }
}
