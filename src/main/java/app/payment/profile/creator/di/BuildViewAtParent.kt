package app.payment.profile.creator.di

import android.view.View
import android.view.ViewGroup
import com.uber.rib.core.ViewBuilder

/**
 * Inflates the builder's view for [parentViewGroup] without adding it; the router adds it on attach.
 */
fun <V : View> ViewBuilder<V, *, *>.buildViewAtParent(parentViewGroup: ViewGroup): V = createView(parentViewGroup)
