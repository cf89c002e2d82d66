package app.profile;

import kr.co.talvatix.tada.rider.root.main.menu.profile.ProfileRouter;
import kr.co.talvatix.tada.rider.root.main.menu.profile.ProfileView;

/**
 * Builds the profile router from three providers, which are read only when get is called.
 */
public final class ProfileRouterFactory implements a1.b.b<ProfileRouter> {
  public final c1.a.a<ProfileViewBuilder.ProfileDependencies> componentProvider;

  public final c1.a.a<ProfileView> viewProvider;

  public final c1.a.a<ProfileInteractor> interactorProvider;

  public ProfileRouterFactory(c1.a.a<ProfileViewBuilder.ProfileDependencies> componentProvider,
                              c1.a.a<ProfileView> viewProvider,
                              c1.a.a<ProfileInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ProfileRouter get() {
    ProfileViewBuilder.ProfileDependencies component = componentProvider.get();
    ProfileView view = viewProvider.get();
    ProfileInteractor interactor = interactorProvider.get();
    // The argument order is view, interactor, component, unlike the constructor's component, view,
    // interactor order.
    ProfileRouter router = new ProfileRouter(view, interactor, component);
    z0.c.a.t.j.J(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
