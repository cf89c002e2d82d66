/*
 * Holds the request-tag selection while the selector is active. On activation it loads the saved
 * tags and keeps only those in allTags; if none remain, it selects all five. Toggles then add or
 * remove single tags on the presenting relay. Confirm saves the selection to preferences in
 * allTags order and closes through the listener. A back press only dismisses the view.
 */
package app.ride.requesttag

import app.rider.api.PreferencesStore
import app.rib.interactor.RibInteractor
import com.jakewharton.rxrelay3.BehaviorRelay
import com.uber.rib.core.Bundle
import kr.co.talvatix.tada.model.RideDTO.RideUserRequestTag
import kr.co.talvatix.tada.model.RideDTO.RideUserRequestTag.NO_BYPASSING_ROUTE
import kr.co.talvatix.tada.model.RideDTO.RideUserRequestTag.NO_TOO_MUCH_TALKER
import kr.co.talvatix.tada.model.RideDTO.RideUserRequestTag.NO_UNCLEAN
import kr.co.talvatix.tada.model.RideDTO.RideUserRequestTag.NO_UNKIND
import kr.co.talvatix.tada.model.RideDTO.RideUserRequestTag.NO_WILD_DRIVING
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.request_tag_selector.RequestTagSelectorRouter

class TagSelectorInteractor :
    RibInteractor<TagSelectorModel, RequestTagSelectorRouter>(),
    Interactable {

    interface TagSelectorListener {
        fun close()
    }

    /**
     * Its relay is the single holder of the current selection, shared with the model and view.
     */
    class Presentation {
        val selectedTags: BehaviorRelay<Set<RideUserRequestTag>> = BehaviorRelay.create()
    }

    companion object {
        /**
         * Tags offered, in saving order. CUSTOM is not among them, so it is dropped on load and
         * never saved.
         */
        val allTags = listOf(
            NO_WILD_DRIVING,
            NO_UNCLEAN,
            NO_TOO_MUCH_TALKER,
            NO_UNKIND,
            NO_BYPASSING_ROUTE
        )
    }

    val presenting: Presentation by lazy { Presentation() }

    /**
     * Both lateinit fields must be set before activation or confirm, otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prefs: PreferencesStore

    lateinit var listener: TagSelectorListener

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)

        val savedTags = prefs.userRequestTags.value

        // Example: saved [NO_UNKIND, CUSTOM] gives {NO_UNKIND}, while saved [] or [CUSTOM] gives
        // all five tags.
        val tags = savedTags.intersect(allTags).let {
            (if (it.isEmpty()) allTags else it).toSet()
        }

        presenting.selectedTags.accept(tags)
    }

    override fun close() {
        listener.close()
    }

    /**
     * Consumes the back press by dismissing the view; nothing is saved and listener.close is not
     * called.
     */
    override fun handleBackPress(): Boolean {
        router.view.dismiss()
        return true
    }

    override fun confirm() {
        // The !! relies on didBecomeActive having seeded the relay. Filtering allTags fixes the
        // order: toggled {NO_UNKIND, NO_WILD_DRIVING} saves [NO_WILD_DRIVING, NO_UNKIND]. An empty
        // selection saves [], which the next load turns back into all five.
        val tags = presenting.selectedTags.value!!.let { selected ->
            allTags.filter { selected.contains(it) }
        }

        prefs.userRequestTags.value = tags

        listener.close()
    }

    override fun toggleTag(tag: RideUserRequestTag) {
        val selectedTags = presenting.selectedTags

        // Builds a new set rather than changing the old one, so the relay emits a fresh value.
        // Toggling the same tag twice restores the earlier set.
        val tags = selectedTags.value!!.let { currentlySelected ->
            if (currentlySelected.contains(tag)) {
                currentlySelected - tag
            } else {
                currentlySelected + tag
            }
        }

        selectedTags.accept(tags)
    }
}
