package kr.co.talvatix.libs.android.rib

import android.view.ViewGroup

/**
 * The view group a router adds its children's views to.
 */
class ViewGroupHolder(val viewGroup: ViewGroup) {
    fun viewGroup(): ViewGroup = viewGroup
}
