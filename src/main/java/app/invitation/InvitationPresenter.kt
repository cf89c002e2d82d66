/*
 * Drives a web page screen. On activation it turns the start request into a single page request,
 * first fetching the real URL from the server when the request is a redirect. The page request is
 * published through a single-value subject in PresentingState, which the view reads via
 * InvitationState. If that fetch fails, an alert is shown and dismissing it closes the screen.
 * Page actions can close the screen or open a share dialog from JSON parameters. initParams and
 * the injected fields must be set before activation.
 */
package app.invitation

import android.app.Dialog
import android.content.Context
import androidx.annotation.Keep
import app.rider.api.RideContext as ApiController
import app.alert.AlertDialogFactory
import app.di.session.RideAnalytics as EventLogger
import app.util.getErrorMessage
import app.util.observeOnMain
import app.util.okButton
import app.ext.showDialogWithLifecycle
import app.util.untilInactiveSingle
import app.invitation.InvitationBuilder.InitParams
import app.parcel.ParcelableValue
import app.rib.actionable.ActivityStateSource
import app.rib.interactor.RibInteractor
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.webbrowser.di.ShareDialog
import app.webbrowser.di.WebRequest
import com.squareup.moshi.JsonDataException
import java.io.IOException
import com.uber.rib.core.Bundle
import javax.inject.Inject
import kr.co.talvatix.libs.android.retrofit.RetrofitIOException
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.api.TadaHttpException
import kr.co.talvatix.tada.model.server.UserGetWebRedirectUrlResult
import kr.co.talvatix.tada.model.server.web.OpenShareDialogParams
import kr.co.talvatix.tada.rider.root.main.menu.invitation.InvitationRouter
import kr.co.talvatix.tada.rider.root.web.WebBrowserView

import io.reactivex.rxjava3.subjects.SingleSubject

class InvitationPresenter :
    RibInteractor<InvitationState, InvitationRouter>(),
    InvitationActions, ActivityStateSource {

  /**
   * Created lazily, once, and shared with InvitationState, so the view and the interactor see the
   * same subject.
   */
  val presenting by lazy { PresentingState() }

  internal lateinit var initParams: InitParams
  @Inject internal lateinit var alertManager: AlertDialogFactory
  @Inject internal lateinit var apiController: ApiController
  @Inject internal lateinit var context: Context
  @Inject internal lateinit var eventLogger: EventLogger
  /**
   * Set from the redirect response; a later successful response replaces it.
   */
  private var closeAlert: UserGetWebRedirectUrlResult.CloseAlert? = null

  override val valueStream: io.reactivex.rxjava3.core.Observable<app.lifecycle.ActiveState>
    get() = valueStream()

  override fun didBecomeActive(savedInstanceState: Bundle?) {
    super.didBecomeActive(savedInstanceState)
    // Get and Post requests are emitted at once; only the redirect case waits on the network.
    when (val request = initParams.request) {
      is WebRequest.GetRequest -> presenting.subject.onSuccess(WebBrowserView.Request.Get(request.url))
      is WebRequest.PostRequest -> presenting.subject.onSuccess(WebBrowserView.Request.Post(request.url, request.params))
      is WebRequest.RedirectRequest -> {
        logger.debug("redirectUrl: ${request.url}")

        // The real page URL has to be fetched from the server before it can be shown.
        apiController.getWebRedirectUrl(request.url)
            .observeOnMain()
            .deferSingle()
            .untilInactiveSingle(this)
            .subscribeBy(onSuccess = { res ->
              closeAlert = res.closeAlert
              presenting.subject.onSuccess(WebBrowserView.Request.Get(res.redirectUrl))

            }, onError = { throwable ->

              when (throwable) {
                is RetrofitIOException -> {
                  (alertManager.buildDialog {
                    titleResId = R.string.error_network_failed_title
                    messageResId = R.string.error_network_failed_message
                    okButton {}
                    // Dismissing the alert closes the screen, so a failed lookup does not leave
                    // the screen open with no page loaded.
                    onDismissListener = { close() }
                  } as Dialog).show()
                }
                is TadaHttpException -> {
                  (alertManager.buildDialog {
                    // The title stays null when the error carries no title.
                    title = throwable.errorDto?.title?.value
                    message = getErrorMessage(throwable, context)
                    okButton {}
                    onDismissListener = { close() }
                  } as Dialog).show()
                }
                else -> {
                  (alertManager.buildDialog {
                    message = throwable.message
                    okButton {}
                    onDismissListener = { close() }
                  } as Dialog).show()
                }
              }
            })
      }
      // With no request nothing is emitted, so the view's page stream never gets a value.
      null -> Unit
    }
  }

  override fun dismiss() {
    router.close()
  }

  override fun openShareDialog(paramsString: String) {
    try {
      // Moshi returns null for a JSON null literal, and the method then returns without showing
      // anything.
      val parcelableValue = ParcelableValue.moshi.adapter(OpenShareDialogParams::class.java).fromJson(paramsString)
          ?: return

      ShareDialog(context, parcelableValue, eventLogger)
          .showDialogWithLifecycle(this)
    } catch (e: JsonDataException) {
      // Malformed parameters are ignored.
    } catch (e: IOException) {
      // So is text that is not JSON at all.
    }

  }

  /**
   * Kept from shrinking so the method name stays intact; it does the same as dismiss.
   */
  @Keep
  override fun close() {
    router.close()
  }

  class PresentingState internal constructor() {
    /**
     * A SingleSubject takes only the first value and replays it to late subscribers, so any later
     * onSuccess calls are ignored.
     */
    internal val subject = SingleSubject.create<WebBrowserView.Request>()

    /** The page to load, as the view reads it. */
    val requestStream: SingleSubject<WebBrowserView.Request> get() = subject
  }
}
