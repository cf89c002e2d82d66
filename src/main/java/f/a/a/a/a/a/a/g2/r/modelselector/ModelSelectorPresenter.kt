package f.a.a.a.a.a.a.g2.r.modelselector

import android.content.Context
import app.codeform.input.LoadingController
import app.rib.interactor.RibInteractor
import app.rider.api.RideContext
import app.rider.api.ThrowableCallback
import app.rider.api.VehicleModelsExtractor
import app.singleinput.di.SingleInputFormInitParams
import app.singleinput.di.SingleInputFormListener
import app.util.observeOnMain
import app.util.untilInactiveSingle
import com.jakewharton.rxrelay3.BehaviorRelay
import com.uber.rib.core.Bundle
import io.reactivex.rxjava3.kotlin.subscribeBy
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.server.UserListVehicleModelsParams
import kr.co.talvatix.tada.model.server.UserListVehicleModelsResult.VehicleModel
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.model_selector.ModelSelectorRouter
import lib.ribs.router.holder.RouterHolder

/**
 * Interactor of the model selector: lists the models of the manufacturer in initParams
 * (u/ListVehicleModels) and hands the chosen or typed model to its listener.
 */
class ModelSelectorPresenter : RibInteractor<ModelSelectorPresenting, ModelSelectorRouter>(), ModelSelectorInteractable {

    lateinit var loadingController: LoadingController
    lateinit var apiController: RideContext
    lateinit var apiOnError: ThrowableCallback
    lateinit var context: Context
    lateinit var listener: Listener
    lateinit var initParams: ModelSelectorInitParams

    /**
     * Models of the manufacturer, empty until they are loaded.
     */
    class ModelSelectorState {
        val models: BehaviorRelay<List<VehicleModel>> = BehaviorRelay.create()
    }

    val state = ModelSelectorState()

    /**
     * Receives the manufacturer and the model chosen for it.
     */
    interface Listener {
        fun onModelSelected(manufacturer: String, model: VehicleModel)
    }

    /**
     * The listener under the name the selector's parent supplies it by.
     */
    interface ModelSelectedListener : Listener

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)

        apiController.api.listVehicleModels(UserListVehicleModelsParams(initParams.manufacturer))
            .map(VehicleModelsExtractor)
            .observeOnMain()
            .untilInactiveSingle(this)
            .subscribeBy(onError = apiOnError, onSuccess = { state.models.accept(it) })
    }

    override fun onBack() {
        router.close()
    }

    override fun selectModel(model: VehicleModel) {
        listener.onModelSelected(initParams.manufacturer, model)
        router.close()
    }

    override fun showCustomForm() {
        val container = router.viewGroupHolder
        val form = router.builder.build(
            container.viewGroup,
            SingleInputFormInitParams(context.getString(R.string.vehicle_creator_model_hint), null, null, null, null)
        )
        router.singleInputFormRouter = router.attachChild(form, container)
    }

    /**
     * The typed model: the form closes and, when something was typed, it is chosen with the seat
     * counts of no listed model.
     */
    inner class ModelInputListener : SingleInputFormListener {
        override fun onTextSubmitted(text: String?) {
            router.singleInputFormRouter.router?.let { router.detachChild(it) }
            router.singleInputFormRouter = RouterHolder.none()
            if (!text.isNullOrBlank()) {
                selectModel(VehicleModel(text.trim(), listOf()))
            }
        }
    }
}
