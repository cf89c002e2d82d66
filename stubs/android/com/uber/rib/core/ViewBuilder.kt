// Stand-in for the RIBs library (com.uber.rib.core.ViewBuilder): a builder that inflates the RIB's view.
package com.uber.rib.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class ViewBuilder<V : View, R, D>(dependency: D) : Builder<R, D>(dependency) {

    /** Inflates the view with the parent's context; the view is not added to [parentViewGroup]. */
    fun createView(parentViewGroup: ViewGroup): V =
        inflateView(LayoutInflater.from(parentViewGroup.context), parentViewGroup)

    protected abstract fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup?): V
}
