package app.favorite.editor;

import d1.m.c.i;

import kr.co.talvatix.tada.rider.map.RiderMapView;
import kr.co.talvatix.tada.rider.root.main.favorite_place.editor.FavoritePlaceEditorView;

import z0.c.a.t.j;

public final class EditorMapViewFactory implements a1.b.b {

  public final c1.a.a<FavoritePlaceEditorView> viewProvider;

  public EditorMapViewFactory(c1.a.a<FavoritePlaceEditorView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  /**
   * Returns the RiderMapView held by the editor view rather than a new one. A null view ends in
   * throw null, which raises NullPointerException.
   */
  @Override
  public Object get() {
    FavoritePlaceEditorView view = viewProvider.get();
    if (view == null) {
      i.i("view");
      throw null;
    }
    RiderMapView mapView = view.getMapView();
    j.J(mapView, "Cannot return null from a non-@Nullable @Provides method");
    return mapView;
  }
}
