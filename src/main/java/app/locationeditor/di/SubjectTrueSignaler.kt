/*
 * Ignores the value and pushes true into the presenter's textEdited stream.
 */
package app.locationeditor.di

import io.reactivex.rxjava3.functions.Consumer

class SubjectTrueSignaler<T : Any>(private val presenter: LocationEditorPresenter) : Consumer<T> {
    override fun accept(value: T) {
        presenter.presenting.textEdited.onNext(true)
    }
}
