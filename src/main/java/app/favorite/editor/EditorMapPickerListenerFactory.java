package app.favorite.editor;

import d1.m.c.i;

import z0.c.a.t.j;

public final class EditorMapPickerListenerFactory implements a1.b.b {

  public final c1.a.a<FavoritePlaceEditorInteractor> interactorProvider;

  public EditorMapPickerListenerFactory(c1.a.a<FavoritePlaceEditorInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  /**
   * Builds a MapPickerCallback as an inner object of the provided interactor. A null interactor
   * reaches i.i, and throw null then raises NullPointerException.
   */
  @Override
  public Object get() {
    FavoritePlaceEditorInteractor interactor = interactorProvider.get();
    if (interactor == null) {
      i.i("interactor");
      throw null;
    }
    FavoritePlaceEditorInteractor.MapPickerCallback mapPickerCallback =
        interactor.new MapPickerCallback();
    j.J(mapPickerCallback, "Cannot return null from a non-@Nullable @Provides method");
    return mapPickerCallback;
  }
}
