/*
 * Pushes the field's text after each change into the view's textChanges subject.
 */
package app.locationeditor.di

import android.text.Editable
import app.ui.EmptyTextWatcher

class TextChangeForwarder(private val view: LocationInputView) : EmptyTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        view.textChanges.onNext(s.toString())
    }
}
