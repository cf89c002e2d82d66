/*
 * Captures a field, a state and an emptiness flag as a no-argument function that later applies
 * them through StatefulUnderlineEditText.applyState.
 */
package app.codeform.input

import kr.co.talvatix.tada.view.StatefulUnderlineEditText

internal class StateUpdateAction(
        private val parent: StatefulUnderlineEditText,
        private val state: StatefulUnderlineEditText.State,
        private val textEmpty: Boolean
) : () -> Unit {
    override fun invoke() {
        StatefulUnderlineEditText.applyState(parent, state, textEmpty)
    }
}
