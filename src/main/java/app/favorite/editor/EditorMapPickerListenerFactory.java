/*
 * Creates the map-picker callback. get() reads the interactor, rejects null with
 * NullPointerException, and returns a new MapPickerCallback bound to it. EditorComponent's
 * DoubleCheck wrapper makes that happen once per component.
 */
package app.favorite.editor;

import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;



public final class EditorMapPickerListenerFactory implements Factory {

  public final Provider<FavoritePlaceEditorInteractor> interactorProvider;

  public EditorMapPickerListenerFactory(Provider<FavoritePlaceEditorInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    FavoritePlaceEditorInteractor interactor = interactorProvider.get();
    if (interactor == null) {
      // Throws NullPointerException itself, so execution never reaches the throw null line, which
      // only closes the branch.
      Intrinsics.checkNotNullParameter(null, "interactor");
      throw null;
    }
    FavoritePlaceEditorInteractor.MapPickerCallback mapPickerCallback =
        interactor.new MapPickerCallback();
    Preconditions.checkNotNull(mapPickerCallback, "Cannot return null from a non-@Nullable @Provides method");
    return mapPickerCallback;
  }
}
