/*
 * Constructs a profile router on each get() from the component, view and interactor providers,
 * passing view, interactor and component to its constructor. No router is kept here; reuse depends
 * on the DoubleCheck provider that wraps this factory.
 */
package app.profile;

import kr.co.talvatix.tada.rider.root.main.menu.profile.ProfileRouter;
import kr.co.talvatix.tada.rider.root.main.menu.profile.ProfileView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileRouterFactory implements Factory<ProfileRouter> {
  public final Provider<ProfileViewBuilder.ProfileDependencies> componentProvider;

  public final Provider<ProfileView> viewProvider;

  public final Provider<ProfileInteractor> interactorProvider;

  public ProfileRouterFactory(Provider<ProfileViewBuilder.ProfileDependencies> componentProvider,
                              Provider<ProfileView> viewProvider,
                              Provider<ProfileInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ProfileRouter get() {
    ProfileViewBuilder.ProfileDependencies component = componentProvider.get();
    ProfileView view = viewProvider.get();
    ProfileInteractor interactor = interactorProvider.get();
    ProfileRouter router = new ProfileRouter(view, interactor, component);
    // Cannot fail, because a constructor call never yields null.
    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
