package app.webbrowser.di

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kr.co.talvatix.tada.rider.root.web.WebBrowserView

/**
 * The web browser view's presenter: the page to load and the scripts that carry results back to the
 * page, both read from the interactor's subjects.
 */
class WebBrowserPresenter2(subjects: WebBrowserPresenter.Subjects) {

    lateinit var params: WebBrowserBuilder.InitParams

    val initParams: WebBrowserBuilder.InitParams
        get() = params

    val request: Single<WebBrowserView.Request> = subjects.viewStates.hide()

    val javaScriptCode: Observable<String> = subjects.events.map { it.toJavaScript() }
}
