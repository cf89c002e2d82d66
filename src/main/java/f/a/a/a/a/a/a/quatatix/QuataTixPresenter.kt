/*
 * Exposes the interactor's shared request status stream to the view.
 */
package f.a.a.a.a.a.a.quatatix

import io.reactivex.rxjava3.core.Observable
import app.ui.state.ViewState

class QuataTixPresenter(val presenting: QuataTixInteractor.Presenting) {
    val apiStatus: Observable<ViewState> = presenting.apiStatus
}
