/*
 * Builds a CompanyIntroRouter from a parent, a view and an interactor, each read from its own
 * provider, and throws instead of building when any of them is null. CompanyIntroComponent wraps
 * it in DoubleCheck, so in that use get() runs at most once.
 */
package app.settings.companyintro.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import kr.co.talvatix.tada.rider.root.main.menu.settings.company_intro.CompanyIntroRouter;
import kr.co.talvatix.tada.rider.root.main.menu.settings.company_intro.CompanyIntroView;
import dagger.internal.Preconditions;


public final class CompanyIntroRouterFactory implements Factory {
  public final Provider<CompanyIntroScreen.Parent> parentProvider;
  public final Provider<CompanyIntroView> viewProvider;
  public final Provider<CompanyIntroInteractor> interactorProvider;

  public CompanyIntroRouterFactory(Provider<CompanyIntroScreen.Parent> parentProvider, Provider<CompanyIntroView> viewProvider, Provider<CompanyIntroInteractor> interactorProvider) {
    this.parentProvider = parentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    // All three providers are read before any check, so each get() runs even when an earlier value
    // turns out null.
    CompanyIntroScreen.Parent parent = this.parentProvider.get();
    CompanyIntroView companyIntroView = this.viewProvider.get();
    CompanyIntroInteractor companyIntroInteractor = this.interactorProvider.get();
    // Checks run in the order parent, view, interactor, and the first null wins. With a null
    // parent and a null interactor, the exception names "component". Kotlin's
    // checkNotNullParameter always throws a NullPointerException for a null value, so the throw
    // null after it is never reached.
    if (parent == null) {
      Intrinsics.checkNotNullParameter(null, "component");
      throw null;
    } else if (companyIntroView == null) {
      Intrinsics.checkNotNullParameter(null, "view");
      throw null;
    } else if (companyIntroInteractor != null) {
      // The router takes its arguments in the order view, interactor, parent, which differs from
      // the order the providers are read in.
      CompanyIntroRouter companyIntroRouter = new CompanyIntroRouter(companyIntroView, companyIntroInteractor, parent);
      Preconditions.checkNotNull(companyIntroRouter, "Cannot return null from a non-@Nullable @Provides method");
      return companyIntroRouter;
    } else {
      Intrinsics.checkNotNullParameter(null, "interactor");
      throw null;
    }
  }
}
