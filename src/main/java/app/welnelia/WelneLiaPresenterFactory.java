/*
 * Supplies a ReviewTipListener created as an inner-class instance of the WelneLiaInteractor from
 * interactorProvider, so the listener is bound to that interactor. Each get() builds a new
 * listener, and WelneLiaComponent's DoubleCheck keeps one per component.
 */
package app.welnelia;

import app.review.ReviewTipInteractor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WelneLiaPresenterFactory implements Factory<ReviewTipInteractor.Listener> {
  public final Provider<WelneLiaInteractor> interactorProvider;

  public WelneLiaPresenterFactory(Provider<WelneLiaInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ReviewTipInteractor.Listener get() {
    WelneLiaInteractor interactor = interactorProvider.get();
    WelneLiaInteractor.ReviewTipListener provided = interactor.new ReviewTipListener();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
