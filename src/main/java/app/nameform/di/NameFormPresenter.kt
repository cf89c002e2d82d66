/*
 * Drives the name form. On activation it sets the name from saved state or the prefilled value. On
 * submit it validates the nickname on the server and then runs the listener's onSubmitName step.
 * Progress, success and failure go out as ViewState events, and one kind of server error goes out
 * as an inline message.
 */
package app.nameform.di

import app.rib.interactor.RibInteractor
import app.rider.api.RiderRepository
import app.rider.api.ThrowableCallback
import app.ui.state.ViewState
import app.util.observeOnMainCompletableUi
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.subscribeOnIo
import app.util.untilInactiveCompletable
import com.uber.rib.core.Bundle
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import kr.co.talvatix.tada.api.TadaHttpException
import kr.co.talvatix.tada.model.server.UserValidateNicknameParams
import kr.co.talvatix.tada.rider.root.info.name.NameFormRouter

class NameFormPresenter : RibInteractor<NameFormPresentation, NameFormRouter>(), NameFormInteractor {

  private val nameKey = "name"

  class State {
    lateinit var name: String
    val errorMessages: PublishSubject<String> = PublishSubject.create()
    val events: PublishSubject<ViewState> = PublishSubject.create()
  }

  /**
   * Created on first read, so the builder can hand this same instance to the presentation before
   * activation.
   */
  private val stateLazy = lazy { State() }
  val state: State
    get() = stateLazy.value

  private var disposable: Disposable? = null


  lateinit var initParams: NameFormBuilder.InitParams
  lateinit var listener: NameFormListener
  lateinit var apiController: RiderRepository
  lateinit var apiOnError: ThrowableCallback

  override fun didBecomeActive(savedInstanceState: Bundle?) {
    super.didBecomeActive(savedInstanceState)

    // A saved name wins over the prefilled one, so a recreated screen keeps what was typed.
    state.name = savedInstanceState?.getString(nameKey)
        ?: initParams.preFilledName
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Saves the text currently in the view, which submitName never writes back into state.name.
    outState.putString(nameKey, router.view.name)
  }

  override fun submitName(name: String) {

    // Disposing the earlier chain means only the latest submission can emit events or call the
    // listener.
    disposable?.let {
      if (!it.isDisposed) {
        it.dispose()
      }
    }

    state.events.onNext(ViewState.InProgress())

    // onSubmitName runs only after validation completes, and a validation error skips it.
    val completable = apiController
        .api
        .validateNickname(UserValidateNicknameParams(name))
        .ignoreElement()
        .subscribeOnIo()
        .concatWith(listener.onSubmitName())
        .observeOnMainCompletableUi()
        .doFinally { disposable = null }
        .untilInactiveCompletable(this)

    disposable = completable
        .subscribeBy(onComplete = {
          state.events.onNext(ViewState.Idle)
          listener.onNameValidated(name)
        }, onError = { th ->
          state.events.onNext(ViewState.Failure(th))
          if (th is TadaHttpException && (th.errorDto?.code?.ordinal == 67) && th.errorDto?.message?.length ?: 0 > 0) {
            // Reached only for an error whose code ordinal is 67 and whose message is non-empty;
            // every other error goes to apiOnError.
            state.errorMessages.onNext(th.errorDto?.message!!)
          } else {
            apiOnError.invoke(th)
          }
        })
  }

  interface NameFormListener {
    fun onSubmitName(): Completable

    fun onNameValidated(name: String)
  }
}
