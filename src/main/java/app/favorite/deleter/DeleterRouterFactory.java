/*
 * Builds the deleter screen's router from three providers. get() pulls the component, view and
 * interactor, rejects any null with a NullPointerException naming it, and passes them to the
 * FavoritePlaceDeleterRouter constructor. Each get() makes a new router, so sharing one depends on
 * DeleterComponent's DoubleCheck wrapper.
 */
package app.favorite.deleter;


import kr.co.talvatix.tada.rider.root.main.favorite_place.deleter.FavoritePlaceDeleterRouter;
import kr.co.talvatix.tada.rider.root.main.favorite_place.deleter.FavoritePlaceDeleterView;


import app.favorite.deleter.FavoritePlaceDeleterBuilder.ParentComponent;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;

public final class DeleterRouterFactory implements Factory {

  public final Provider<ParentComponent> componentProvider;

  public final Provider<FavoritePlaceDeleterView> viewProvider;

  public final Provider<FavoritePlaceDeleterInteractor> interactorProvider;

  public DeleterRouterFactory(Provider<ParentComponent> componentProvider,
      Provider<FavoritePlaceDeleterView> viewProvider,
      Provider<FavoritePlaceDeleterInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    // All three providers are called before any null check, so a null component is reported only
    // after the view and interactor were already fetched.
    ParentComponent component = componentProvider.get();
    FavoritePlaceDeleterView view = viewProvider.get();
    FavoritePlaceDeleterInteractor interactor = interactorProvider.get();
    if (component == null) {
      // checkNotNullParameter throws NullPointerException for the null argument, so the throw null
      // after it is never reached at run time.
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
    // The constructor takes view, interactor, component, which differs from the order in which the
    // providers are held.
    FavoritePlaceDeleterRouter favoritePlaceDeleterRouter = new FavoritePlaceDeleterRouter(view,
        interactor, component);
    Preconditions.checkNotNull(favoritePlaceDeleterRouter,
        "Cannot return null from a non-@Nullable @Provides method");
    return favoritePlaceDeleterRouter;
  }
}
