/*
 * Builds a reverify phone number router from three providers: the component, the view and the
 * interactor. Each call to get() reads all three, throws NullPointerException naming the first
 * null one, and constructs a new router. In ReverifyPhoneNumberComponent this factory is wrapped
 * in DoubleCheck, so there it runs once.
 */
package app.reverify.phone;

import kr.co.talvatix.tada.rider.root.main.reverify.ReverifyPhoneNumberRouter;
import kr.co.talvatix.tada.rider.root.main.reverify.ReverifyPhoneNumberView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class ReverifyPhoneNumberRouterFactory implements Factory {
  public final Provider<ReverifyDependencies.Component> componentProvider;

  public final Provider<ReverifyPhoneNumberView> viewProvider;

  public final Provider<ReverifyPhoneNumberInteractor> interactorProvider;

  public ReverifyPhoneNumberRouterFactory(Provider<ReverifyDependencies
      .Component> componentProvider,
      Provider<ReverifyPhoneNumberView> viewProvider,
      Provider<ReverifyPhoneNumberInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    // All three get() calls happen before any null check, so a provider's side effects occur even
    // when an earlier value is null.
    ReverifyDependencies.Component component = componentProvider.get();
    ReverifyPhoneNumberView view = viewProvider.get();
    ReverifyPhoneNumberInteractor interactor = interactorProvider.get();
    if (component == null) {
      // checkNotNullParameter throws here, so the throw null that follows never executes.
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
    // Argument order is view, interactor, component, unlike the field order above.
    ReverifyPhoneNumberRouter router = new ReverifyPhoneNumberRouter(view, interactor, component);
    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
