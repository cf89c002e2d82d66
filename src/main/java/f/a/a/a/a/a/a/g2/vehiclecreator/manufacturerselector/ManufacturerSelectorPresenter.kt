package f.a.a.a.a.a.a.g2.vehiclecreator.manufacturerselector

import android.content.Context
import app.codeform.input.LoadingController
import app.rib.interactor.RibInteractor
import app.rider.api.RideContext
import app.rider.api.ThrowableCallback
import app.rider.api.VehicleManufacturersExtractor
import app.singleinput.di.SingleInputFormInitParams
import app.singleinput.di.SingleInputFormListener
import app.util.observeOnMain
import app.util.untilInactiveSingle
import com.google.common.base.Optional
import com.uber.rib.core.Bundle
import f.a.a.a.a.a.a.g2.r.modelselector.ModelSelectorPresenter
import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserListVehicleManufacturersParams
import kr.co.talvatix.tada.model.server.UserListVehicleModelsResult.VehicleModel
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.manufacturer_selector.ManufacturerSelectorRouter

/**
 * Interactor of the manufacturer selector: lists the manufacturers (u/ListVehicleManufacturers),
 * opens the model selector for the chosen or typed manufacturer, and hands the chosen model to
 * its listener.
 */
class ManufacturerSelectorPresenter : RibInteractor<ManufacturerSelectorPresenting, ManufacturerSelectorRouter>(),
    ManufacturerSelectorInteractable {

    lateinit var presenting: ManufacturerSelectorPresenting
    lateinit var loadingController: LoadingController
    lateinit var apiController: RideContext
    lateinit var apiOnError: ThrowableCallback
    lateinit var context: Context
    lateinit var listener: Listener

    /**
     * Receives the manufacturer and the model chosen for it.
     */
    interface Listener {
        fun onModelSelected(manufacturer: String, model: VehicleModel)
    }

    /**
     * The listener under the name the selector's parent supplies it by.
     */
    interface ManufacturerSelectedListener : Listener

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)

        apiController.api.listVehicleManufacturers(UserListVehicleManufacturersParams())
            .map(VehicleManufacturersExtractor)
            .observeOnMain()
            .untilInactiveSingle(this)
            .subscribeBy(onError = apiOnError, onSuccess = { presenting.manufacturers.accept(it) })
    }

    override fun onBack() {
        router.close()
    }

    override fun onDismiss() {
        router.close()
    }

    override fun onManufacturerSelected(manufacturer: String) {
        router.showModelSelector(manufacturer)
    }

    override fun onCustomManufacturer() {
        val form = router.viewFactory.build(
            router.container.viewGroup,
            SingleInputFormInitParams(context.getString(R.string.manufacturer_selector_custom), null, null, null, null)
        )
        router.attach(form, router.container)
        router.singleInputFormRouterOptional = Optional.of(form)
    }

    /**
     * The typed manufacturer: the form closes and, when something was typed, its models are shown.
     */
    inner class ManufacturerInputListener : SingleInputFormListener {
        override fun onTextSubmitted(text: String?) {
            if (router.singleInputFormRouterOptional.isPresent) {
                router.detachChild(router.singleInputFormRouterOptional.get())
                router.singleInputFormRouterOptional = Optional.absent()
            }
            if (!text.isNullOrBlank()) {
                router.showModelSelector(text.trim())
            }
        }
    }

    /**
     * The model chosen in the model selector goes to the listener, and this selector closes.
     */
    inner class ManufacturerModelSelectionListener : ModelSelectorPresenter.ModelSelectedListener {
        override fun onModelSelected(manufacturer: String, model: VehicleModel) {
            listener.onModelSelected(manufacturer, model)
            router.close()
        }
    }
}
