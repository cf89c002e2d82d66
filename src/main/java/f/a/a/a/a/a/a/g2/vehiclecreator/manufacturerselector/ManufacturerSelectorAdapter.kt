/*
 * RecyclerView adapter for the manufacturer list, where each row is either a named manufacturer or
 * a custom entry. Binding sets the row text from the item and subscribes to taps until the holder
 * is recycled. A manufacturer tap emits its name on manufacturerSubject, and a custom tap emits
 * Unit on customSubject; selectEventRelay and selectCustomEventRelay return those same relays.
 */
package f.a.a.a.a.a.a.g2.vehiclecreator.manufacturerselector

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.ListenerRegistry
import app.lifecycle.LifecycleViewAdapter
import app.lifecycle.LifecycleViewHolder
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.clicksWithoutLog
import app.util.untilRecycled
import app.util.viewHolderProperty
import kr.co.talvatix.tada.R
import com.jakewharton.rxrelay3.PublishRelay

class ManufacturerSelectorAdapter()
    : LifecycleViewAdapter<ManufacturerSelectorAdapter.ManufacturerViewHolder>() {

    /**
     * Sealed, so the when over an item in onBindViewHolder needs no else branch.
     */
    sealed class ManufacturerItem {
        data class Manufacturer(val manufacturer: String) : ManufacturerItem()
        object CustomItem : ManufacturerItem()
    }

    val manufacturerSubject = PublishRelay.create<String>()
    val customSubject = PublishRelay.create<Unit>()

    val selectEventRelay: PublishRelay<String> get() = manufacturerSubject

    val selectCustomEventRelay: PublishRelay<Unit> get() = customSubject

    var manufacturers: List<String> = listOf()

    /**
     * Sole source of getItemCount and of each row's item; assigning it does not by itself refresh
     * rows already shown.
     */
    var items: List<ManufacturerItem> = listOf()

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: ManufacturerViewHolder, index: Int) {
        super.onBindViewHolder(holder, index)

        val item = items[index]

        holder.textView.text = when (item) {
            is ManufacturerItem.Manufacturer -> {
                item.manufacturer
            }
            is ManufacturerItem.CustomItem -> {
                // The custom entry has no name of its own, so its label comes from a string
                // resource.
                holder.context.getString(R.string.manufacturer_selector_custom)
            }
        }

        // The tap handler checks the item captured at bind time, so the emission matches the text
        // this row shows.
        holder.itemView
                .clicksWithoutLog()
                .untilRecycled(holder)
                .subscribeBy(onNext = {
                    if (item is ManufacturerItem.Manufacturer) {
                        manufacturerSubject.accept(item.manufacturer)
                    } else if (item is ManufacturerItem.CustomItem) {
                        customSubject.accept(Unit)
                    }
                })
    }

    inner class ManufacturerViewHolder(itemView: View) : LifecycleViewHolder(itemView) {

        /**
         * An inner class, so each holder keeps a reference to its adapter; the context is read
         * once from the item view.
         */
        val context: Context = itemView.context
        val textView by viewHolderProperty<TextView>(R.id.text)

        init {
            ListenerRegistry.notifyListeners(this)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManufacturerViewHolder {
        return ManufacturerViewHolder(inflateView(parent, R.layout.full_screen_selector_item))
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
