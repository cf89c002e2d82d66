/*
 * Builds the code form router: get() reads the component, view and interactor from three providers
 * and passes them to a new PhoneNumberCodeFormRouter.
 */
package app.phone.number.form.di;

import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberCodeFormRouter;
import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberCodeFormView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneNumberCodeFormRouterFactory implements Factory {
  public final Provider<PhoneNumberCodeFormBuilder.CodeFormRibListener>
      componentProvider;

  public final Provider<PhoneNumberCodeFormView> viewProvider;

  public final Provider<PhoneNumberCodeFormInteractor> interactorProvider;

  public PhoneNumberCodeFormRouterFactory(
      Provider<PhoneNumberCodeFormBuilder.CodeFormRibListener> componentProvider,
      Provider<PhoneNumberCodeFormView> viewProvider,
      Provider<PhoneNumberCodeFormInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Each call reads all three providers and constructs a fresh router.
   * PhoneNumberCodeFormComponent wraps this factory in DoubleCheck, so only the first router built
   * there is kept.
   */
  @Override
  public Object get() {
    PhoneNumberCodeFormBuilder.CodeFormRibListener component = componentProvider.get();
    PhoneNumberCodeFormView view = viewProvider.get();
    PhoneNumberCodeFormInteractor interactor = interactorProvider.get();
    PhoneNumberCodeFormRouter router = new PhoneNumberCodeFormRouter(view, interactor, component);
    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
