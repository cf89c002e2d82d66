/*
 * Creates the location-editor callback for the editor screen. get() reads the interactor, throws
 * NullPointerException if it is null, and returns a new LocationEditorCallback bound to that
 * interactor. EditorComponent memoizes the result, so this runs once per component.
 */
package app.favorite.editor;

import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;



public final class EditorLocationEditorListenerFactory implements Factory {

  public final Provider<FavoritePlaceEditorInteractor> interactorProvider;

  public EditorLocationEditorListenerFactory(
      Provider<FavoritePlaceEditorInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    FavoritePlaceEditorInteractor interactor = interactorProvider.get();
    if (interactor == null) {
      Intrinsics.checkNotNullParameter(null, "interactor");
      throw null;
    }
    FavoritePlaceEditorInteractor.LocationEditorCallback locationEditorCallback =
        interactor.new LocationEditorCallback();
    Preconditions.checkNotNull(locationEditorCallback,
        "Cannot return null from a non-@Nullable @Provides method");
    return locationEditorCallback;
  }
}
