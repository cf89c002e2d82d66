/*
 * Builds a MarketingAgreementRouter from the parent, view and interactor supplied by three
 * providers, and throws instead of building when any of them is null. MarketingAgreementComponent
 * wraps it in DoubleCheck, so there get() runs at most once and the router it returns is shared.
 */
package app.settings.marketingagreement.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import kr.co.talvatix.tada.rider.root.main.menu.settings.marketing_agreement.MarketingAgreementRouter;
import kr.co.talvatix.tada.rider.root.main.menu.settings.marketing_agreement.MarketingAgreementView;
import dagger.internal.Preconditions;


public final class MarketingAgreementRouterFactory implements Factory {
  public final Provider<MarketingAgreementScreen.Parent> parentProvider;
  public final Provider<MarketingAgreementView> viewProvider;
  public final Provider<MarketingAgreementInteractor> interactorProvider;

  public MarketingAgreementRouterFactory(Provider<MarketingAgreementScreen.Parent> parentProvider, Provider<MarketingAgreementView> viewProvider, Provider<MarketingAgreementInteractor> interactorProvider) {
    this.parentProvider = parentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    // Each provider is read up front, before the null checks, so all three get() calls happen even
    // when the first value is null.
    MarketingAgreementScreen.Parent parent = this.parentProvider.get();
    MarketingAgreementView marketingAgreementView = this.viewProvider.get();
    MarketingAgreementInteractor marketingAgreementInteractor = this.interactorProvider.get();
    // Checks follow the order parent, view, interactor. With a non-null parent and a null view,
    // the second branch throws a NullPointerException naming "view", and the interactor is never
    // checked. checkNotNullParameter always throws on null, so the throw null lines are not
    // reached.
    if (parent == null) {
      Intrinsics.checkNotNullParameter(null, "component");
      throw null;
    } else if (marketingAgreementView == null) {
      Intrinsics.checkNotNullParameter(null, "view");
      throw null;
    } else if (marketingAgreementInteractor != null) {
      // Arguments go in the order view, interactor, parent, unlike the order the providers are
      // read in.
      MarketingAgreementRouter marketingAgreementRouter = new MarketingAgreementRouter(marketingAgreementView, marketingAgreementInteractor, parent);
      Preconditions.checkNotNull(marketingAgreementRouter, "Cannot return null from a non-@Nullable @Provides method");
      return marketingAgreementRouter;
    } else {
      Intrinsics.checkNotNullParameter(null, "interactor");
      throw null;
    }
  }
}
