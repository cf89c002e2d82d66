/*
 * Publishes, after every edit, whether the field's text is now empty to that field's own
 * textEmptySubject.
 */
package app.codeform.input

import android.text.Editable
import app.ui.EmptyTextWatcher
import kr.co.talvatix.tada.view.StatefulUnderlineEditText

/**
 * EditText에서 입력값이 있는지 여부를 남기기 위해 사용됩니다.
 */
internal class EmptyStateWatcher(
        private val editText: StatefulUnderlineEditText
) : EmptyTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        super.afterTextChanged(s)

        // A zero-length result emits true; any other length emits false.
        editText.textEmptySubject.onNext(s.length == 0)
    }

}
