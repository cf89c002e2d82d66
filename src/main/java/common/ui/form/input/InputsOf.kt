package common.ui.form.input

import kr.co.talvatix.tada.view.StatefulUnderlineEditText

/**
 * The edit texts a form binds, in the order given.
 */
fun inputsOf(vararg editTexts: StatefulUnderlineEditText): List<StatefulUnderlineEditText> = editTexts.toList()
