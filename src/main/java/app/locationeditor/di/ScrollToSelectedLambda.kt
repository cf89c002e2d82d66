/*
 * On invoke, finds the input's index among editorContainerOf's children and, if the input is
 * present, passes that index to interactable's setMaxWaypoints.
 */
package app.locationeditor.di

import androidx.core.view.children
import kr.co.talvatix.tada.rider.root.main.route_editor.location_editor.LocationEditorView

class ScrollToSelectedLambda(
    private val view: LocationEditorView,
    private val input: LocationInputView
) : (Boolean) -> Unit {
    override fun invoke(hasFocus: Boolean) {
        view.editorContainerOf
            .children
            .indexOf(input)
            .takeIf { it >= 0 }
            ?.let { view.interactable?.setMaxWaypoints(it) }
    }
}
