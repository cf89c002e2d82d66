package app.favorite.deleter;

import d1.m.c.i;

import kr.co.talvatix.tada.rider.root.main.favorite_place.deleter.FavoritePlaceDeleterRouter;
import kr.co.talvatix.tada.rider.root.main.favorite_place.deleter.FavoritePlaceDeleterView;

import z0.c.a.t.j;

import app.favorite.deleter.DeleterBuilder.CabComponent;

public final class DeleterRouterFactory implements a1.b.b {

  public final c1.a.a<CabComponent> componentProvider;

  public final c1.a.a<FavoritePlaceDeleterView> viewProvider;

  public final c1.a.a<FavoritePlaceDeleterInteractor> interactorProvider;

  public DeleterRouterFactory(c1.a.a<CabComponent> componentProvider,
      c1.a.a<FavoritePlaceDeleterView> viewProvider,
      c1.a.a<FavoritePlaceDeleterInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  /**
   * All three providers are read before any check, so each get runs even when an earlier one
   * returned null. The checks go component, view, interactor. The first null is named to i.i, and
   * throw null then raises NullPointerException.
   */
  @Override
  public Object get() {
    CabComponent component = componentProvider.get();
    FavoritePlaceDeleterView view = viewProvider.get();
    FavoritePlaceDeleterInteractor interactor = interactorProvider.get();
    if (component == null) {
      i.i("component");
      throw null;
    }
    if (view == null) {
      i.i("view");
      throw null;
    }
    if (interactor == null) {
      i.i("interactor");
      throw null;
    }
    // The router takes view, interactor, component, which is not this factory's constructor order.
    FavoritePlaceDeleterRouter favoritePlaceDeleterRouter = new FavoritePlaceDeleterRouter(view,
        interactor, component);
    j.J(favoritePlaceDeleterRouter,
        "Cannot return null from a non-@Nullable @Provides method");
    return favoritePlaceDeleterRouter;
  }
}
