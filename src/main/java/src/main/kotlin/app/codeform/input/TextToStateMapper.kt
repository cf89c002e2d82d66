package app.codeform.input

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.view.CodeFormView

class TextToStateMapper(private val codeFormView: CodeFormView) : Function<String, CodeFormState.ErrorInfo> {
    override fun apply(it: String): CodeFormState.ErrorInfo {
        // An empty message means no error; otherwise the error holds a list copy of every field.
        return if(it.toString().isEmpty()) CodeFormState.ErrorInfo.NoError
        else CodeFormState.ErrorInfo.Error(codeFormView.editTexts.toList(), it.toString())
    }
}
