package kr.co.talvatix.tada.rider.root.main.menu

import kr.co.talvatix.tada.rider.root.main.menu.component.MenuMajorItemView

/** Shows or hides the item's "new" badge. */
fun MenuMajorItemView.setShowsNewBadge(shows: Boolean) {
    showsNewBadge = shows
}
