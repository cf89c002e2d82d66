/*
 * Flips the improvements view's preventMatching flag on every invocation. The Unit argument is
 * ignored.
 */
package app.review

import kr.co.talvatix.tada.rider.root.main.review.ReviewImprovementsView

class PreventMatchingToggle(private val view: ReviewImprovementsView) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        view.preventMatching = !view.preventMatching
    }
}
