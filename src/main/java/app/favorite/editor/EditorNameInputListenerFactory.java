/*
 * Creates the name-input listener. get() reads the interactor, throws NullPointerException if it
 * is null, and returns a new NameInputListener bound to that interactor.
 */
package app.favorite.editor;

import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;



public final class EditorNameInputListenerFactory implements Factory {

  public final Provider<FavoritePlaceEditorInteractor> interactorProvider;

  public EditorNameInputListenerFactory(Provider<FavoritePlaceEditorInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    FavoritePlaceEditorInteractor interactor = interactorProvider.get();
    if (interactor == null) {
      Intrinsics.checkNotNullParameter(null, "interactor");
      throw null;
    }
    // Each call makes a fresh listener; sharing one per component depends on EditorComponent's
    // DoubleCheck wrapper.
    FavoritePlaceEditorInteractor.NameInputListener nameInputListener =
        interactor.new NameInputListener();
    Preconditions.checkNotNull(nameInputListener, "Cannot return null from a non-@Nullable @Provides method");
    return nameInputListener;
  }
}
