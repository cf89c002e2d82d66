package app.invitation;

import kr.co.talvatix.tada.rider.root.main.menu.invitation.InvitationRouter;
import kr.co.talvatix.tada.rider.root.main.menu.invitation.InvitationView;

/**
 * Builds the invitation router from three providers, which are read only when get is called.
 */
public final class InvitationRouterFactory implements a1.b.b<InvitationRouter> {
  public final c1.a.a<InvitationBuilder.Listener> componentProvider;

  public final c1.a.a<InvitationView> viewProvider;

  public final c1.a.a<InvitationPresenter> interactorProvider;

  public InvitationRouterFactory(c1.a.a<InvitationBuilder.Listener> componentProvider,
                                 c1.a.a<InvitationView> viewProvider,
                                 c1.a.a<InvitationPresenter> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public InvitationRouter get() {
    InvitationBuilder.Listener component = componentProvider.get();
    InvitationView view = viewProvider.get();
    InvitationPresenter interactor = interactorProvider.get();
    // The argument order is view, interactor, component, unlike the constructor's component, view,
    // interactor order.
    InvitationRouter router = new InvitationRouter(view, interactor, component);
    z0.c.a.t.j.J(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
