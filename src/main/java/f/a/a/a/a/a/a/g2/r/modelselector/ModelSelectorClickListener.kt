package f.a.a.a.a.a.a.g2.r.modelselector

import android.view.View
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.model_selector.ModelSelectorView

/**
 * The toolbar's up button leaves the model selector.
 */
class ModelSelectorClickListener(private val selectorView: ModelSelectorView) : View.OnClickListener {
    override fun onClick(v: View?) {
        selectorView.interactable.onBack()
    }
}
