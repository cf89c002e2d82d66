/*
 * Contract for a card entry form: completion, submit availability and editable fields.
 */
package app.cardform

import kr.co.talvatix.tada.view.StatefulUnderlineEditText

interface CardForm {
    val isComplete: Boolean
    val isSubmitEnabled: Boolean
    val fields: List<StatefulUnderlineEditText>
}
