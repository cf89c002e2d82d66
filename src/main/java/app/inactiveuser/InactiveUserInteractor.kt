/*
 * Sends the account activation request and reports success through a subject shared with the
 * presenter. activateUser builds request params from the injected activation token and the stored
 * ad id. It then reads the advertising id on the IO scheduler and passes it through
 * UserActivationMapper. A success emits true on ActivatedState.activatedSubject, and errors go to
 * the injected apiOnError callback.
 */
package app.inactiveuser

import app.ads.AdvertisingIdCallable
import app.rib.interactor.RibInteractor
import app.rider.api.RiderRepository
import app.rider.api.RiderState
import app.rider.api.ThrowableCallback
import app.rider.api.UserActivationMapper
import app.util.observeOnMainSingle
import app.util.observeOnMainSingleUi
import app.util.subscribeOnIoSingle
import app.util.toStringValue
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import kr.co.talvatix.tada.model.TrackingIdentifiers
import kr.co.talvatix.tada.model.server.UserActivateUserParams
import kr.co.talvatix.tada.rider.root.logged_out.inactive_user.InactiveUserRouter

import io.reactivex.rxjava3.subjects.PublishSubject

class InactiveUserInteractor : RibInteractor<InactiveUserPresenter, InactiveUserRouter>(), ActivationListener {

    @Inject
    lateinit var prefs: RiderState

    @Inject
    lateinit var apiController: RiderRepository

    @Inject
    lateinit var initParams: InactiveUserBuilder.InitParams

    @Inject
    lateinit var apiOnError: ThrowableCallback

    /**
     * Lazy, so presenting() and the success callback use one ActivatedState, created on first
     * access.
     */
    private val presentingLazy = lazy { ActivatedState() }

    fun presenting(): ActivatedState = presentingLazy.value

    override fun activateUser() {
        // If prefs.adId holds null, the tracking identifier passed is null.
        val params = UserActivateUserParams(
            initParams.activationToken,
            TrackingIdentifiers(prefs.adId.get()?.toStringValue(), null)
        )

        // The advertising id lookup runs first; UserActivationMapper then receives its result
        // along with params built before the lookup.
        Single.fromCallable(AdvertisingIdCallable(apiController.context))
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .flatMap(UserActivationMapper(apiController, params))
            .observeOnMainSingleUi()
            .subscribeBy(apiOnError) { result ->
                presentingLazy.value.activatedSubject.onNext(true)
            }
    }

    class ActivatedState {
        /**
         * A PublishSubject does not replay, so observers that subscribe after true is emitted miss
         * it.
         */
        val activatedSubject = PublishSubject.create<Boolean>()
    }
}
