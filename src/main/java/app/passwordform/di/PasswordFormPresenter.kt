/*
 * Drives the password form. On activation it sets the password from saved state or the prefilled
 * value. On submit it runs the listener's onSubmitPassword, with no request of its own, and
 * reports progress, success or failure as ViewState events. Two kinds of server error become
 * inline messages, and the rest go to apiOnError.
 */
package app.passwordform.di

import app.rib.interactor.RibInteractor
import app.rider.api.ThrowableCallback
import app.ui.state.ViewState
import app.util.observeOnMainCompletableUi
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.untilInactiveCompletable
import com.uber.rib.core.Bundle
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import kr.co.talvatix.tada.api.TadaHttpException
import kr.co.talvatix.tada.rider.root.info.password.PasswordFormRouter

class PasswordFormPresenter : RibInteractor<PasswordFormPresentation, PasswordFormRouter>(), PasswordFormInteractor {

  /**
   * The bundle key under which the typed password is saved and restored.
   */
  private val nameKey = "password"

  class State {
    lateinit var password: String
    val errorMessages: PublishSubject<String> = PublishSubject.create()
    val events: PublishSubject<ViewState> = PublishSubject.create()
  }

  /**
   * Created on first read, so the builder can share this instance with the presentation.
   */
  private val stateLazy = lazy { State() }
  val state: State
    get() = stateLazy.value

  private var disposable: Disposable? = null


  lateinit var initParams: PasswordFormBuilder.InitParams
  lateinit var listener: PasswordFormListener
  lateinit var apiOnError: ThrowableCallback

  override fun didBecomeActive(savedInstanceState: Bundle?) {
    super.didBecomeActive(savedInstanceState)

    // The saved value wins, and the non-null assertion throws if neither a saved nor a prefilled
    // password exists.
    state.password = savedInstanceState?.getString(nameKey)
            ?: initParams.preFilledPassword!!
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Saves the text currently in the view, not state.password.
    outState.putString(nameKey, router.view.password)
  }

  override fun submitPassword(password: String) {

    // Cancelling the previous chain keeps only the newest submission's callbacks alive.
    disposable?.let {
      if (!it.isDisposed) {
        it.dispose()
      }
    }

    state.events.onNext(ViewState.InProgress())

    // The listener performs the whole submission, and its result is delivered on the main thread.
    val completable = listener
            .onSubmitPassword(password)
            .observeOnMainCompletableUi()
            .doFinally { disposable = null }
            .untilInactiveCompletable(this)

    disposable = completable
        .subscribeBy(onComplete = {
          state.events.onNext(ViewState.Idle)
          listener.onPasswordValidated(password)
        }, onError = { th ->
          state.events.onNext(ViewState.Failure(th))
          if (th is TadaHttpException && (th.errorDto?.code?.ordinal == 25) && th.errorDto?.message?.length ?: 0 > 0) {
            // Error code ordinal 25 with a non-empty message is shown inline.
            state.errorMessages.onNext(th.errorDto?.message!!)
          } else if (th is TadaHttpException && (th.errorDto?.code?.ordinal == 66) && th.errorDto?.message?.length ?: 0 > 0) {
            // Error code ordinal 66 with a non-empty message is also shown inline; anything else
            // falls through to apiOnError.
            state.errorMessages.onNext(th.errorDto?.message!!)
          } else {
            apiOnError.invoke(th)
          }
        })
  }

  interface PasswordFormListener {
    fun onSubmitPassword(password: String): Completable
    fun onPasswordValidated(password: String)
  }
}
