/*
 * Builds the phone number form router: get() reads the component, view and interactor from three
 * providers and passes them to a new PhoneNumberFormRouter.
 */
package app.phone.number.form.di;

import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberFormRouter;
import kr.co.talvatix.tada.rider.root.info.phone_number.form.PhoneNumberFormView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneNumberFormRouterFactory implements Factory {
  public final Provider<PhoneNumberFormBuilder.PhoneNumberFormListener>
      componentProvider;

  public final Provider<PhoneNumberFormView> viewProvider;

  public final Provider<PhoneNumberFormInteractor> interactorProvider;

  public PhoneNumberFormRouterFactory(
      Provider<PhoneNumberFormBuilder.PhoneNumberFormListener> componentProvider,
      Provider<PhoneNumberFormView> viewProvider,
      Provider<PhoneNumberFormInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Constructs a new router on every call. PhoneNumberFormComponent wraps this factory in
   * DoubleCheck, so only the router from its first call is kept and reused.
   */
  @Override
  public Object get() {
    PhoneNumberFormBuilder.PhoneNumberFormListener component = componentProvider.get();
    PhoneNumberFormView view = viewProvider.get();
    PhoneNumberFormInteractor interactor = interactorProvider.get();
    PhoneNumberFormRouter router = new PhoneNumberFormRouter(view, interactor, component);
    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
