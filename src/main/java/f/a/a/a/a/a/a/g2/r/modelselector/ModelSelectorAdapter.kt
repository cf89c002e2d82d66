/*
 * Binds each entry of models to a row that shows the model's name, or the custom label when the
 * entry is null. Row clicks become Optional values on selectEventRelay. The list is read by index
 * at bind time and sized by getItemCount, so assigning a new list shows only once rows are bound
 * again.
 */
package f.a.a.a.a.a.a.g2.r.modelselector

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.ListenerRegistry
import app.lifecycle.LifecycleViewAdapter
import app.lifecycle.LifecycleViewHolder
import app.util.clicksWithoutLog
import app.util.untilRecycled
import app.util.viewHolderProperty
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserListVehicleModelsResult

/**
 * Rows of the model selector: one per model, and a null entry for the custom row. A click emits
 * the row's model, or an empty Optional for the custom row.
 */
class ModelSelectorAdapter : LifecycleViewAdapter<ModelSelectorAdapter.ModelViewHolder>() {

    /**
     * Subscribers get only clicks made after they subscribe; a click with no subscriber is lost.
     */
    val selectEventRelay = PublishRelay.create<Optional<UserListVehicleModelsResult.VehicleModel>>()

    var models: List<UserListVehicleModelsResult.VehicleModel?> = listOf()

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: ModelViewHolder, index: Int) {
        super.onBindViewHolder(holder, index)

        val model = models[index]
        // For models [A, null], row 0 shows A's name and row 1 shows the custom label.
        holder.textView.text = model?.name ?: holder.itemView.context.getString(R.string.manufacturer_selector_custom)

        // The lambda captures this bind's model, so the custom row emits an empty Optional. The
        // subscription is scoped by untilRecycled to this holder, and each bind adds a new one.
        holder.itemView
            .clicksWithoutLog()
            .untilRecycled(holder)
            .subscribeBy(onNext = { selectEventRelay.accept(Optional(model)) })
    }

    class ModelViewHolder(itemView: View) : LifecycleViewHolder(itemView) {

        val textView by viewHolderProperty<TextView>(R.id.text)

        init {
            ListenerRegistry.notifyListeners(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        return ModelViewHolder(inflateView(parent, R.layout.full_screen_selector_item))
    }

    override fun getItemCount(): Int {
        return models.size
    }
}
