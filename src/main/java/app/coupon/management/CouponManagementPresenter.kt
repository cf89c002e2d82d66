/*
 * Drives the coupon screen by loading coupons into the shared Presenting subjects, tracking the
 * selection, registering typed codes and handing the chosen coupon to CouponListener. Each request
 * goes through observeOnMainUi and untilInactive, and failures go to apiOnError.
 */
package app.coupon.management

import android.app.Dialog
import android.content.Context
import app.alert.AlertDialogFactory
import app.alert.ResultAlertDialog
import app.rib.actionable.ActivityStateSource
import app.rib.interactor.RibInteractor
import app.rider.api.CouponsExtractor
import app.rider.api.PreferencesStore
import app.rider.api.RiderRepository
import app.rider.api.ThrowableCallback
import app.rx.actions.RxSubscriptions
import app.rx.actions.subscribe
import app.util.observeOnMainUi
import app.util.subscribeOnIo
import app.util.untilInactive
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.libs.kotlin.toOptional
import kr.co.talvatix.tada.model.CouponDTO
import kr.co.talvatix.tada.rider.root.main.menu.coupon_management.CouponManagementRouter

/**
 * Interactor of the coupon management screen: lists, registers, selects and applies coupons.
 */
class CouponManagementPresenter : RibInteractor<CouponManagementModel, CouponManagementRouter>(), CouponManagementContract, ActivityStateSource {
    @Inject
    internal lateinit var apiController: RiderRepository

    @Inject
    internal lateinit var prefs: PreferencesStore

    @Inject
    internal lateinit var apiOnError: ThrowableCallback

    @Inject
    internal lateinit var context: Context

    @Inject
    internal lateinit var alertManager: AlertDialogFactory

    @Inject
    internal lateinit var initParams: CouponManagementBuilder.InitParams

    @Inject
    internal lateinit var listener: CouponListener

    val presenting: Presenting by lazy(PresentingFactory)

    override val valueStream: io.reactivex.rxjava3.core.Observable<app.lifecycle.ActiveState>
        get() = valueStream()

    override fun didBecomeActive(event: com.uber.rib.core.Bundle?) {
        super.didBecomeActive(event)
        // The list is loaded and the selection restored from initParams.selectedCouponId, and if
        // no loaded coupon has that id an empty Optional is pushed.
        loadCoupons()
                .doOnSuccess {
                    presenting.selectedCouponSubject.onNext(it.firstOrNull { it.id == initParams.selectedCouponId }.toOptional())
                }
                .observeOnMainUi()
                .untilInactive(this)
                .subscribe(onError = apiOnError)
    }

    /**
     * Always consumes the back press, and hideCoupons decides whether to close at once or ask
     * first.
     */
    override fun handleBackPress(): Boolean {
        hideCoupons()
        return true
    }

    override fun showCoupon(coupon: CouponDTO?) {
        presenting.selectedCouponSubject.onNext(coupon.toOptional())
    }

    override fun showLoading() {
        // Passes null when nothing is selected and closes only once the Completable completes, so
        // on error the screen stays open.
        listener.applyCoupon(presenting.selectedCouponSubject.value?.value)
                .observeOnMainUi()
                .untilInactive(this)
                .subscribe(onError = apiOnError) {
                    router.close()
                }
    }

    override fun showMessage(code: String) {
        // The saved prefill code is cleared before the request, so it is gone whether or not
        // registration succeeds.
        prefs.prefilledCouponCode.clear()
        // The list is reloaded after registering, then reordered by RegisterCouponConsumer and
        // turned into alert text by RegisterSuccessMessageMapper.
        apiController.registerCoupon(code)
                .flatMap { result ->
                    loadCoupons()
                            .doOnSuccess(RegisterCouponConsumer(this, result))
                            .map(RegisterSuccessMessageMapper(this, result))
                }
                .observeOnMainUi()
                .untilInactive(this)
                .subscribe(onError = apiOnError) { message ->
                    (alertManager.buildDialog(AlertMessageConfigurer(message)) as Dialog).show()
                }
    }

    /**
     * Each success also pushes the fetched list into couponsSubject, so every caller refreshes the
     * view.
     */
    fun loadCoupons(): Single<List<CouponDTO>> {
        return apiController.api.listCoupons(initParams.params)
                .map(CouponsExtractor)
                .subscribeOnIo()
                .observeOnMainUi()
                .doOnSuccess { presenting.couponsSubject.onNext(it) }
                .defer()
    }

    override fun showEmptyState() {
        presenting.showLimitSubject.apply {
            // Raises the limit by 8 (8 to 16 to 24), and the fallback of 8 applies only if the
            // subject holds no value.
            onNext((value ?: 8) + 8)
        }
    }

    override fun hideCoupons() {
        // Initial id "A" with nothing selected gives null != "A", so the alert is shown, while
        // both null closes directly.
        val showAlert = presenting.selectedCouponSubject.value?.value?.id != initParams.selectedCouponId
        // Only a positive answer closes, and cancelling leaves the screen open.
        if (showAlert) {
            (alertManager.buildDialog(BackAlertConfigurer) as ResultAlertDialog).observeResult()
                    .filter(PositiveResultPredicate)
                    .untilInactive(this)
                    .subscribe(onSuccess = {
                        router.close()
                    })
        } else {
            router.close()
        }
    }

    interface CouponListener {
        fun applyCoupon(coupon: CouponDTO?): Completable
    }

    /**
     * The list and selection start empty and the show limit starts at 8, and the getters below
     * return these same subjects.
     */
    class Presenting {
        val couponsSubject: BehaviorSubject<List<CouponDTO>> = BehaviorSubject.create()
        val selectedCouponSubject: BehaviorSubject<Optional<CouponDTO>> = BehaviorSubject.create()
        val showLimitSubject = BehaviorSubject.createDefault(8)

        // The names the view reads them by.
        val coupons get() = couponsSubject
        val selectedCoupon get() = selectedCouponSubject
        val couponShowLimit get() = showLimitSubject
    }
}
