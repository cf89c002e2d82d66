package app.favorite.editor;

import d1.m.c.i;

import kr.co.talvatix.tada.rider.root.main.favorite_place.editor.FavoritePlaceEditorRouter;
import kr.co.talvatix.tada.rider.root.main.favorite_place.editor.FavoritePlaceEditorView;

import z0.c.a.t.j;

import app.favorite.editor.EditorBuilder.CabComponent;

public final class EditorRouterFactory implements a1.b.b {

  public final c1.a.a<CabComponent> componentProvider;

  public final c1.a.a<FavoritePlaceEditorView> viewProvider;

  public final c1.a.a<FavoritePlaceEditorInteractor> interactorProvider;

  public EditorRouterFactory(c1.a.a<CabComponent> componentProvider,
      c1.a.a<FavoritePlaceEditorView> viewProvider,
      c1.a.a<FavoritePlaceEditorInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  /**
   * All three providers are read first, then checked in the order component, view, interactor. The
   * first null is named to i.i, and throw null raises NullPointerException.
   */
  @Override
  public Object get() {
    CabComponent component = componentProvider.get();
    FavoritePlaceEditorView view = viewProvider.get();
    FavoritePlaceEditorInteractor interactor = interactorProvider.get();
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
    FavoritePlaceEditorRouter favoritePlaceEditorRouter = new FavoritePlaceEditorRouter(view,
        interactor, component);
    j.J(favoritePlaceEditorRouter,
        "Cannot return null from a non-@Nullable @Provides method");
    return favoritePlaceEditorRouter;
  }
}
