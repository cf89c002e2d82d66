/*
 * Supplies the editor view's RiderMapView. get() reads the view, rejects a null view, and returns
 * view.getMapView(), throwing NullPointerException if that result is null.
 */
package app.favorite.editor;


import kr.co.talvatix.tada.rider.map.RiderMapView;
import kr.co.talvatix.tada.rider.root.main.favorite_place.editor.FavoritePlaceEditorView;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class EditorMapViewFactory implements Factory {

  public final Provider<FavoritePlaceEditorView> viewProvider;

  public EditorMapViewFactory(Provider<FavoritePlaceEditorView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public Object get() {
    FavoritePlaceEditorView view = viewProvider.get();
    if (view == null) {
      Intrinsics.checkNotNullParameter(null, "view");
      throw null;
    }
    // Read at first request, so the view's map view must exist by then, or the null check below
    // throws.
    RiderMapView mapView = view.getMapView();
    Preconditions.checkNotNull(mapView, "Cannot return null from a non-@Nullable @Provides method");
    return mapView;
  }
}
