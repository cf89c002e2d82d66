/*
 * RecyclerView adapter that shows one text row per area name and turns a tap on a row into an
 * emission of that name on selectionSubject. Every row uses the same selector item layout with its
 * arrow hidden. The click subscription made at bind time is tied to the holder with untilRecycled.
 */
package f.a.a.a.a.a.a.g2.vehiclecreator.areaselector

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.ListenerRegistry
import app.lifecycle.LifecycleViewAdapter
import app.lifecycle.LifecycleViewHolder
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.clicksWithoutLog
import app.util.setInvisible
import app.util.untilRecycled
import app.util.viewHolderProperty
import kr.co.talvatix.tada.R
import com.jakewharton.rxrelay3.PublishRelay

class AreaSelectorAdapter() : LifecycleViewAdapter<AreaSelectorAdapter.AreaViewHolder>() {

    val selectionSubject = PublishRelay.create<String>()
    /**
     * Drives both getItemCount and binding; assigning a new list does not by itself refresh rows
     * already shown.
     */
    var areas: List<String> = listOf()

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: AreaViewHolder, index: Int) {
        super.onBindViewHolder(holder, index)

        val area = areas[index]
        holder.textView.text = area

        // The area captured here is the one for this bind, so each emission carries the name this
        // row showed when it was bound.
        holder.itemView
                .clicksWithoutLog()
                .untilRecycled(holder)
                .subscribeBy(onNext = { selectionSubject.accept(area) })
    }

    class AreaViewHolder(itemView: View) : LifecycleViewHolder(itemView) {

        val textView by viewHolderProperty<TextView>(R.id.text)
        val arrow by viewHolderProperty<View>(R.id.arrow)

        init {
            ListenerRegistry.notifyListeners(this)
            arrow.setInvisible()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AreaViewHolder {
        return AreaViewHolder(inflateView(parent, R.layout.full_screen_selector_item))
    }

    override fun getItemCount(): Int {
        return areas.size
    }
}
