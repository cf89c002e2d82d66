package app.deeplink

import android.content.Intent
import app.rider.root.RootInteractorContract
import io.reactivex.rxjava3.core.Maybe
import app.rib.actionable.ActionableValueHolder

class PathDeepLink(intent: Intent) : DeepLinkWorkflow(intent) {
    
    data class Model(val paths: List<String>) : DeepLinkModel
    
    override fun parseModel(deepLinkIntent: Intent): Model {
        val uri = deepLinkIntent.data
        val model = if (uri != null) {
            // Only path segments are kept; a missing URI gives an empty list, so the index checks
            // below never throw.
            val pathSegments: MutableList<String> = uri.pathSegments
            Model(pathSegments.toList())
        } else {
            Model(emptyList())
        }

        return model
    }
    
    override fun createWorkflow(
        rootInteractor: RootInteractorContract,
        deepLinkModel: DeepLinkModel
    ): ActionableValueHolder<*, *> {
        deepLinkModel as Model
        // Each stage either continues into the next item or, when the path does not match, emits
        // an empty Optional.
        return rootInteractor
            .observeMainStepItem()
            .flatMapValue { _, mainActionableItem -> mainActionableItem.observeDetails() }
            .flatMapValue { _, menuActionableItem -> menuActionableItem.menuBanners() }
            .flatMapValue { _, profileActionableItem ->
                if (deepLinkModel.paths.isNotEmpty() && deepLinkModel.paths[0] == "vehicle") {
                    // Reached only when the first segment is "vehicle"; the isNotEmpty check
                    // guards paths[0].
                    profileActionableItem.stepStream
                } else {
                    // 해당 경로가 아니면 빈 Optional 을 내보낸다
                    // fromMaybe turns the empty Maybe into exactly one empty Optional instead of
                    // nothing.
                    ActionableValueHolder.fromMaybe(Maybe.empty())
                }
            }
            .flatMapValue { _, vehicleManagementActionableItem ->
                if (deepLinkModel.paths.size >= 2 && deepLinkModel.paths[1] == "new") {
                    // Needs at least two segments with "new" second, as in vehicle/new; vehicle
                    // alone gets an empty Optional here.
                    vehicleManagementActionableItem.getStep()
                } else {
                    ActionableValueHolder.fromMaybe(Maybe.empty())
                }
            }
    }
}
