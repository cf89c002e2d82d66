/*
 * Creates a new CancelReasonRouter on every get(), reading the component, view and interactor from
 * the three providers at that moment; reuse of one router depends on the caller wrapping this
 * factory, as DoubleCheck does in the component.
 */
package app.ride.canceled.cancelreason;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.ride.canceled.cancel_reason.CancelReasonRouter;
import kr.co.talvatix.tada.rider.root.main.ride.canceled.cancel_reason.CancelReasonView;
import dagger.internal.Preconditions;


public final class CancelReasonRouterFactory implements Factory<CancelReasonRouter> {
  public final Provider<CancelReasonBuilder.CancelReasonScope> scope;
  public final Provider<CancelReasonView> view;
  public final Provider<CancelReasonInteractor> interactor;

  public CancelReasonRouterFactory(Provider<CancelReasonBuilder.CancelReasonScope> scope, Provider<CancelReasonView> view, Provider<CancelReasonInteractor> interactor) {
    this.scope = scope;
    this.view = view;
    this.interactor = interactor;
  }

  @Override
  public CancelReasonRouter get() {
    CancelReasonBuilder.CancelReasonScope component = scope.get();
    CancelReasonView cancelReasonView = view.get();
    CancelReasonInteractor cancelReasonInteractor = interactor.get();
    // The router constructor takes view, interactor, then the component, which is not the order
    // the providers are read in above.
    CancelReasonRouter instance = new CancelReasonRouter(cancelReasonView, cancelReasonInteractor, component);
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
