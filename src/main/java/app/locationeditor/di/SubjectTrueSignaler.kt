package app.locationeditor.di

import io.reactivex.rxjava3.functions.Consumer

/**
 * The value is ignored. Every item marks the text as edited by emitting true.
 */
class SubjectTrueSignaler<T>(private val listener: LocationEditorPresenter.PresenterListener) : Consumer<T> {
    override fun accept(value: T) {
        listener.presenter.presenting.textEdited.e(true)
    }
}
