/*
 * Creates an invitation router on each get() from the component, view and presenter providers,
 * passing them to the router constructor as view, interactor, component. It holds no router
 * itself; single-instance behaviour comes from the DoubleCheck provider that wraps it in the
 * component.
 */
package app.invitation;

import kr.co.talvatix.tada.rider.root.main.menu.invitation.InvitationRouter;
import kr.co.talvatix.tada.rider.root.main.menu.invitation.InvitationView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvitationRouterFactory implements Factory<InvitationRouter> {
  public final Provider<InvitationBuilder.Listener> componentProvider;

  public final Provider<InvitationView> viewProvider;

  public final Provider<InvitationPresenter> interactorProvider;

  public InvitationRouterFactory(Provider<InvitationBuilder.Listener> componentProvider,
                                 Provider<InvitationView> viewProvider,
                                 Provider<InvitationPresenter> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public InvitationRouter get() {
    InvitationBuilder.Listener component = componentProvider.get();
    InvitationView view = viewProvider.get();
    InvitationPresenter interactor = interactorProvider.get();
    InvitationRouter router = new InvitationRouter(view, interactor, component);
    // The router comes from a constructor call and so is never null; this check cannot trip.
    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
