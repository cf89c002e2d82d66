/*
 * Supplies a fixed five-page pager: four content pages, each playing a raw-resource animation over
 * a horizontal gradient, then a last page with a button. View types are PageType ordinals, which
 * onCreateViewHolder maps back to a layout and holder. Binding emits BIND on the holder's
 * lifecycle subject, so the AutoDispose subscriptions made there are scoped to that holder.
 * Last-page button taps leave through nextClicks. Outside code pushes selected page indices into
 * pageSelectedSubject, and selecting the last index fades in the last page's button and icon.
 */
package app.welcome.page

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RawRes
import androidx.recyclerview.widget.RecyclerView
import app.rib.retry.recycler.BoundHolderAdapter
import app.rib.retry.recycler.HolderEvent
import app.rib.retry.recycler.LifecycleViewHolder
import app.rx.actions.subscribeSafely
import app.ui.routeview.HeaderBinding
import app.ui.routeview.LottieBinding
import app.util.clicksWithoutLog
import app.util.observeOnMain
import autodispose2.AutoDispose
import io.reactivex.rxjava3.subjects.PublishSubject
import kr.co.talvatix.tada.R

class WelcomeAdapter : BoundHolderAdapter<LifecycleViewHolder>() {

    /**
     * Used as the view type by ordinal, so constant order matters: NORMAL is 0 and LAST is 1.
     */
    enum class PageType {
        NORMAL, LAST
    }

    /**
     * Sealed, so the when in getItemViewType needs no else branch.
     */
    sealed class Item(
            val pageType: PageType
    )

    internal object LastItem : Item(PageType.LAST)

    internal class ContentItem(
            val startColor: Int,
            val endColor: Int,
            @param:RawRes val animationRes: Int
    ) : Item(PageType.NORMAL)

    internal class ContentHolder(
            internal val binding: LottieBinding
    ) : LifecycleViewHolder(binding.root)

    internal class LastHolder(
            internal val binding: HeaderBinding
    ) : LifecycleViewHolder(binding.root)

    val nextClicks = PublishSubject.create<Unit>()
    /**
     * The adapter never emits here itself, and being a PublishSubject it does not replay a
     * selection made before the last holder subscribes.
     */
    val pageSelectedSubject = PublishSubject.create<Int>()

    /**
     * Each page's start color equals the previous page's end color, so the gradients join across
     * swipes. For example, page 1 ends and page 2 starts at 0xfff8fcff. toInt() is needed because
     * these literals exceed Int.MAX_VALUE and are typed Long.
     */
    val items = listOf(
            ContentItem(
                    0xffffffff.toInt(),
                    0xfff8fcff.toInt(),
                    R.raw.ani_welcome_01_lite
            ),
            ContentItem(
                    0xfff8fcff.toInt(),
                    0xfff1f9ff.toInt(),
                    R.raw.ani_welcome_02_synovia
            ),
            ContentItem(
                    0xfff1f9ff.toInt(),
                    0xffeaf6ff.toInt(),
                    R.raw.ani_welcome_03_plus
            ),
            ContentItem(
                    0xffeaf6ff.toInt(),
                    0xffe2f2fe.toInt(),
                    R.raw.ani_welcome_04_rsvn
            ),
            LastItem
    )

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // getOrNull makes an out-of-range position fall back to NORMAL instead of throwing.
        val item = items.getOrNull(position)
        return when (item) {
            is ContentItem -> PageType.NORMAL
            LastItem -> PageType.LAST
            null -> PageType.NORMAL
        }.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {
        // Indexes values() by ordinal, so a view type of 1 yields LAST.
        return when (PageType.values()[viewType]) {
            PageType.NORMAL -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.welcome_page_v3_content_view, parent, false)
                ContentHolder(LottieBinding.bind(view))
            }
            PageType.LAST -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.welcome_page_v3_last_content_view, parent, false)
                LastHolder(HeaderBinding.bind(view))
            }
        }
    }

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        boundHolders.add(holder)
        // Emits only when the state isn't already BIND, so rebinding a still-bound holder does not
        // emit BIND twice.
        if (holder.lifecycleSubject.value != HolderEvent.BIND) {
            holder.lifecycleSubject.onNext(HolderEvent.BIND)
        }
        val item = items[position]
        // The holder type and the item type must both match; a mismatched pair binds nothing.
        if (holder is ContentHolder && item is ContentItem) {
            holder.binding.animationView.setAnimation(item.animationRes)
            holder.binding.root.background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, listOf(item.startColor, item.endColor).toIntArray())
            holder.binding.animationView.playAnimation()
        } else if (holder is LastHolder) {
            // Disposal follows the holder's scope through AutoDispose, not this adapter.
            holder.binding.button.clicksWithoutLog()
                    .observeOnMain()
                    .to(AutoDispose.autoDisposable<Unit>(holder))
                    .subscribe {
                        nextClicks.onNext(Unit)
                    }
            // Reacts only to index items.lastIndex, which is 4 for the five items.
            pageSelectedSubject.filter { it == items.lastIndex }
                    .observeOnMain()
                    .to(AutoDispose.autoDisposable<Int>(holder))
                    .subscribe {
                        // Animates over 500 ms from whatever alpha and offset the views currently
                        // have, to fully opaque and translationY 0.
                        val animatorSet = AnimatorSet()
                        animatorSet.duration = 500
                        animatorSet.playTogether(
                                ObjectAnimator.ofFloat(holder.binding.button, View.ALPHA, 1f),
                                ObjectAnimator.ofFloat(holder.binding.iconImage, View.ALPHA, 1f),
                                ObjectAnimator.ofFloat(holder.binding.iconImage, View.TRANSLATION_Y, 0f)
                        )
                        animatorSet.start()
                    }
        }
    }

}
