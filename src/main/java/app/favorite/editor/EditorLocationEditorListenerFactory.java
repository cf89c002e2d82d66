package app.favorite.editor;

import d1.m.c.i;

import z0.c.a.t.j;

public final class EditorLocationEditorListenerFactory implements a1.b.b {

  public final c1.a.a<FavoritePlaceEditorInteractor> interactorProvider;

  public EditorLocationEditorListenerFactory(
      c1.a.a<FavoritePlaceEditorInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  /**
   * Builds a LocationEditorCallback as an inner object of the provided interactor. A null
   * interactor is named to i.i, and throw null then raises NullPointerException.
   */
  @Override
  public Object get() {
    FavoritePlaceEditorInteractor interactor = interactorProvider.get();
    if (interactor == null) {
      i.i("interactor");
      throw null;
    }
    FavoritePlaceEditorInteractor.LocationEditorCallback locationEditorCallback =
        interactor.new LocationEditorCallback();
    j.J(locationEditorCallback,
        "Cannot return null from a non-@Nullable @Provides method");
    return locationEditorCallback;
  }
}
