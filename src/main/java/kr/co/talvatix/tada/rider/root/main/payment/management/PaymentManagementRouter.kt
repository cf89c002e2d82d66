package kr.co.talvatix.tada.rider.root.main.payment.management

import f.a.a.a.a.a.a.a.payment.management.di.PaymentManagementInteractor
import f.a.a.a.a.a.a.a.payment.management.di.PaymentManagementViewBuilder.PaymentManagementComponent
import app.payment.method.deleter.di.PaymentMethodDeleterBuilder
import app.payment.method.list.presenter.PaymentMethodListBuilder
import app.payment.method.list.presenter.PaymentMethodListPresenter
import app.payment.profile.PaymentProfileListBuilder
import android.view.ViewGroup
import app.screen.transition.ScreenLifecycle
import com.uber.rib.core.Router
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter
import kr.co.talvatix.libs.android.rib.ViewGroupHolder
import lib.ribs.router.holder.RouterHolder
import kr.co.talvatix.tada.rider.root.main.payment.method.list.PaymentMethodListRouter

class PaymentManagementRouter(
  view: PaymentManagementView,
  interactor: PaymentManagementInteractor,
  component: PaymentManagementComponent,
) : VCNCScreenRouter<PaymentManagementView, PaymentManagementInteractor, PaymentManagementComponent>(view, interactor, component, true) {

  /**
   * Each builder takes this screen's component as its parent.
   */
  val methodListBuilder = PaymentMethodListBuilder(component)
  val profileListBuilder = PaymentProfileListBuilder(component)
  val paymentProfileBuilder = PaymentMethodDeleterBuilder(component)

  /** The deleter builder, by the name the interactor reads it. */
  val deleterBuilder: PaymentMethodDeleterBuilder get() = paymentProfileBuilder

  /**
   * The list runs in NORMAL selection mode with profile updates on. It is built for and attached
   * into the same container. The router is returned so the caller can keep it.
   */
  fun attachMethodList(): PaymentMethodListRouter {
    return methodListBuilder.build(
      view.methodListContainer, PaymentMethodListBuilder.InitParams(
        style = PaymentMethodListPresenter.SelectionMode.NORMAL,
        showNewPaymentMethod = true
      )
    ).also {
      attachChild(it, view.methodListContainer)
    }
  }

  /** Attaches [child] and puts its view into [container]. */
  fun <R : Router<*, *>> attachViewChild(child: R, container: ViewGroup): RouterHolder<R> = attachChild(child, container)

  /** Attaches [child] and puts its view on top of [container]. */
  fun <R : Router<*, *>> pushViewChild(child: R, container: ViewGroupHolder): RouterHolder<R> = attachChild(child, container)

  /**
   * The lifecycle of this router's screen. The screen is made after the interactor becomes active,
   * so it is looked up on subscription, on the main thread.
   */
  val screenLifecycleProvider = ScreenLifecycleProvider()

  inner class ScreenLifecycleProvider {
    fun valueStream(): Observable<ScreenLifecycle> =
      Observable.defer { checkNotNull(screen).valueStream() }.subscribeOn(AndroidSchedulers.mainThread())
  }
}
