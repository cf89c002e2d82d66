/*
 * Drives the payment management screen. On activation it attaches the payment method list and a
 * profile list, links the edit button's visibility to whether any payment methods are saved, and
 * refreshes methods and profiles from the API each time the screen becomes visible. The router
 * does all attaching and pushing of children. The injected API, error handler and preferences must
 * be set before activation, because the lifecycle code reads them. A single lazily made
 * PresentingState is shared with the view's model, so the subjects fed here are the ones the view
 * reads.
 */
package f.a.a.a.a.a.a.a.payment.management.di

import app.payment.method.deleter.di.DaggerPaymentMethodDeleterComponent
import app.payment.method.deleter.di.PaymentMethodDeleterBuilder
import app.payment.method.deleter.di.PaymentMethodDeleterDelegate
import app.payment.method.deleter.di.PaymentMethodDeleterInteractor
import app.payment.method.deleter.di.PaymentMethodDeleterPresentation as PaymentMethodDeleterPresenter
import app.payment.method.list.presenter.PaymentMethodListDependency
import app.payment.method.list.presenter.PaymentMethodListPresenter as PaymentMethodListInteractor
import app.payment.profile.PaymentProfileListBuilder
import app.payment.profile.PaymentProfileListPresenter as PaymentProfileListInteractor
import app.rib.actionable.ActionableValueHolder
import kr.co.talvatix.libs.kotlin.Optional as OptionalDataWrapper
import app.rib.interactor.RibInteractor
import app.rider.api.ApiErrorHandler
import app.rider.api.PreferencesStore
import app.rider.api.RideContext
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.screen.transition.Visibility
import app.util.observeOnMain
import app.util.untilInactiveCompletable
import app.util.untilInactiveObservable
import com.uber.rib.core.Bundle
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.model.PaymentProfileDTO
import kr.co.talvatix.tada.rider.RiderApplication
import kr.co.talvatix.tada.rider.root.main.payment.management.PaymentManagementRouter
import kr.co.talvatix.tada.rider.root.main.payment.method.deleter.PaymentMethodDeleterView

class PaymentManagementInteractor() : RibInteractor<ManagementModel, PaymentManagementRouter>(), ActionableItem, ManagementStep {

    override fun stepData(): ActionableValueHolder<ActionableValueHolder.Sentinel, PaymentMethodListDependency> {

        // Starting from Single.just(Unit) moves the attach into map, so nothing is attached until
        // the Single is subscribed, and each further subscription attaches again.
        val stepDataSingle = Single.just(Unit)
            .map {
                // If the attached interactor is not a PaymentMethodListDependency, this cast
                // throws ClassCastException, which reaches the subscriber as an error.
                val item = router.attachMethodList().interactor as PaymentMethodListDependency
                ActionableValueHolder.Data(ActionableValueHolder.Sentinel, item)
            }

        // The Sentinel key and the dependency are wrapped in OptionalDataWrapper, so the holder
        // receives a Single of an optional.
        return ActionableValueHolder(
            stepDataSingle.map<OptionalDataWrapper<ActionableValueHolder.Data<ActionableValueHolder.Sentinel, PaymentMethodListDependency>>> { data ->
                OptionalDataWrapper(data)
            }
        )
    }


    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
        router.attachMethodList()

        // Selection mode is NORMAL and the other arguments are passed as written; the built
        // profile list goes into profileListContainer, the same view used as the builder's parent.
        val profileListParams = PaymentProfileListBuilder.InitParams(PaymentProfileListInteractor.SelectionMode.NORMAL, true, true, null, null)
        router.attachViewChild(
            router.profileListBuilder.build(router.view.profileListContainer, profileListParams),
            router.view.profileListContainer
        )

        // the edit button is shown only while there are saved payment methods
        val hasPaymentMethods = prefs.paymentMethods.asObservable()
            .map { it.isNotEmpty() }

        // The boolean stream is paired with the shared BehaviorSubject, which keeps its last
        // value, so a view that subscribes later still sees the current visibility.
        syncObservable(
            hasPaymentMethods,
            presenting.value.isEditCardButtonVisible)

        // refresh payment methods and profiles each time the screen becomes visible
        router.screenLifecycleProvider.valueStream()
            .map {
                // VISIBLE and RESUMED both count as visible. distinctUntilChanged followed by
                // filter keeps only the change to true, so VISIBLE then RESUMED refreshes once,
                // while hidden then VISIBLE refreshes again. Both refreshes run together through
                // merge, and the first error ends the merge and is passed to apiOnError.
                val visibility = it.toVisibility()
                visibility == Visibility.VISIBLE || visibility == Visibility.RESUMED
            }
            .distinctUntilChanged()
            .filter { it }
            .observeOnMain()
            .untilInactiveObservable(this)
            .subscribeBy(onNext = {
                Completable.merge(
                    listOf(
                        apiController.refreshPaymentMethods().ignoreElement(),
                        apiController.refreshPaymentProfiles().ignoreElement()
                    )
                )
                    .observeOnMain()
                    .untilInactiveCompletable(this)
                    .subscribeBy(onError = apiOnError)
            })
    }

    /**
     * Subjects the view reads, made once per interactor through presenting.
     */
    class PresentingState {
        val isEditCardButtonVisible: BehaviorSubject<Boolean> = BehaviorSubject.create()
    }
    /**
     * Because of lazy, every presenting.value returns the same instance, and the view builder
     * hands it to ManagementModel before the component is created.
     */
    val presenting = lazy { PresentingState() }

    inner class DeleterListener : PaymentProfileListInteractor.SelectedProfileListener {
        override fun onSelectedProfile(selected: PaymentProfileDTO?) {
        }
    }

    inner class ItemListener : PaymentMethodListInteractor.PaymentMethodListListener {
        override fun onPaymentMethodSelected(paymentMethodDTO: PaymentMethodDTO?) {
        }
    }

    /**
     * Closing is left entirely to the router.
     */
    override fun dismiss() {
        router.close()
    }


    override fun showDeleter() {
        // The local copy reads the router property once, so every later step uses the same
        // reference.
        val router = router
        val deleterBuilder = router.deleterBuilder
        val parentViewGroup = router.viewGroupHolder.viewGroup

        // The view is made under the view group of viewGroupHolder and cast to
        // PaymentMethodDeleterView; any other view type throws ClassCastException here.
        val view = deleterBuilder.createView(parentViewGroup) as PaymentMethodDeleterView
        val deleterInteractor = PaymentMethodDeleterInteractor()
        // The presenter takes the new interactor's presenting state, so the deleter's view and
        // interactor share one state, as this screen does.
        val presenter = PaymentMethodDeleterPresenter(deleterInteractor.presenting.value)
        view.presenter = presenter
        view.interactableDelegate = PaymentMethodDeleterDelegate(deleterInteractor)

        // The component combines the app component, the deleter builder's parent dependency and
        // the parts made above, under the deleter builder's Singleton scope marker.
        val component = DaggerPaymentMethodDeleterComponent.builder()
            .appComponent(RiderApplication.appComponent())
            .parentComponent(deleterBuilder.dependency)
            .interactor(deleterInteractor)
            .presenter(presenter)
            .view(view)
            .scope(PaymentMethodDeleterBuilder.Singleton)
            .build()

        // Each call builds a new deleter and pushes it into viewGroupHolder, so calling twice
        // pushes two.
        router.pushViewChild(
            component.router(),
            router.viewGroupHolder
        )
    }

    /**
     * These are lateinit, so reading one before injection throws
     * UninitializedPropertyAccessException, and didBecomeActive reads all three.
     */
    @Inject
    lateinit var apiOnError: ApiErrorHandler

    @Inject
    lateinit var apiController: RideContext

    @Inject
    lateinit var prefs: PreferencesStore

    /**
     * The getter calls valueStream() on every access, so the ActivityStateSource property is met
     * by the stream that function returns.
     */
    override val valueStream: io.reactivex.rxjava3.core.Observable<app.lifecycle.ActiveState>
        get() = valueStream()
}
