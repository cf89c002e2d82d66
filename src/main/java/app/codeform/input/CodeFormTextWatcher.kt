package app.codeform.input

import android.text.Editable
import app.ui.EmptyTextWatcher
import app.util.showKeyboard
import kr.co.talvatix.tada.view.CodeFormView

/**
 * 포커스는 EditText 전이가 완료 되었을때 이동이 되어야 하기 때문에,
 * EditText 값 변경 완료에 대해 감지해야 한다.
 */
class CodeFormTextWatcher(private val index: Int, private val codeFormView: CodeFormView) : EmptyTextWatcher() {

  override fun afterTextChanged(s: Editable) {
    super.afterTextChanged(s)
    // Advances only after input and never past the last box. For example, with four boxes, index 3
    // stays where it is.
    if (s.isNotEmpty() && index < codeFormView.editTexts.size - 1) {
      codeFormView.editTexts[index + 1].showKeyboard()
    }

    // Emits on every change, including deletions.
    codeFormView.codeChangeSubject.onNext(Unit)
  }
}
