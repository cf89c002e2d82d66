/*
 * Creates a BusinessPaymentProfileVerificationRouter from providers for the component, the view
 * and the presenter. get() reads all three providers first, then checks them in that same order.
 * When more than one is null, the NullPointerException names the first: component before view
 * before interactor. Every call builds a new router; BusinessPaymentProfileVerificationComponent
 * shares one only by wrapping this factory in DoubleCheck.
 */
package app.payment.verify.business;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.payment.profile.verify.BusinessPaymentProfileVerificationRouter;
import kr.co.talvatix.tada.rider.root.main.payment.profile.verify.BusinessPaymentProfileVerificationView;

import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessPaymentProfileVerificationRouterFactory implements Factory {
  /**
   * Supplies the BusinessPaymentProfileVerificationBuilder.Interactor that the router receives as
   * its component argument.
   */
  public final Provider<BusinessPaymentProfileVerificationBuilder.Interactor> componentProvider;

  public final Provider<BusinessPaymentProfileVerificationView> viewProvider;

  public final Provider<BusinessPaymentProfileVerificationPresenter> interactorProvider;

  public BusinessPaymentProfileVerificationRouterFactory(
      Provider<BusinessPaymentProfileVerificationBuilder.Interactor> componentProvider, Provider<BusinessPaymentProfileVerificationView> viewProvider, Provider<BusinessPaymentProfileVerificationPresenter> interactorProvider
  ) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BusinessPaymentProfileVerificationRouter get() {
    BusinessPaymentProfileVerificationBuilder.Interactor component = componentProvider.get();
    BusinessPaymentProfileVerificationView view = viewProvider.get();
    BusinessPaymentProfileVerificationPresenter interactor = interactorProvider.get();
    if (component == null) {
      // checkNotNullParameter throws NullPointerException naming component, so the throw null
      // after it is reached only if that call returns, and it too raises a NullPointerException.
      Intrinsics.checkNotNullParameter(null, "component");
      throw null;
    }
    if (view == null) {
      Intrinsics.checkNotNullParameter(null, "view");
      throw null;
    }
    if (interactor == null) {
      Intrinsics.checkNotNullParameter(null, "interactor");
      throw null;
    }
    // Arguments go in as view, interactor, component, not in the order they were fetched and
    // checked.
    BusinessPaymentProfileVerificationRouter router = new BusinessPaymentProfileVerificationRouter(view, interactor, component);
    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
