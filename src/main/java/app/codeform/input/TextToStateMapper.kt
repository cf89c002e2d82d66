/*
 * Maps a message to form error state: an empty string means NoError, while any other text gives an
 * Error carrying the set of all codeFormView.editTexts and that text.
 */
package app.codeform.input

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.view.CodeFormView

class TextToStateMapper(private val codeFormView: CodeFormView) : Function<String, EditTextFormLayout.ErrorInfo> {
    override fun apply(it: String): EditTextFormLayout.ErrorInfo {
        return if(it.toString().isEmpty()) EditTextFormLayout.ErrorInfo.NoError
        else EditTextFormLayout.ErrorInfo.Error(codeFormView.editTexts.toSet(), it.toString())
    }
}
