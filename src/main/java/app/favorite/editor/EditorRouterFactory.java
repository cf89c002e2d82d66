/*
 * Builds the editor screen's router. get() fetches the component, view and interactor from their
 * providers, throws NullPointerException naming the first null one, and passes them to
 * FavoritePlaceEditorRouter. Each call constructs a new router, so EditorComponent keeps this
 * factory behind DoubleCheck.
 */
package app.favorite.editor;


import kr.co.talvatix.tada.rider.root.main.favorite_place.editor.FavoritePlaceEditorRouter;
import kr.co.talvatix.tada.rider.root.main.favorite_place.editor.FavoritePlaceEditorView;


import app.favorite.editor.EditorBuilder.CabComponent;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;

public final class EditorRouterFactory implements Factory {

  public final Provider<CabComponent> componentProvider;

  public final Provider<FavoritePlaceEditorView> viewProvider;

  public final Provider<FavoritePlaceEditorInteractor> interactorProvider;

  public EditorRouterFactory(Provider<CabComponent> componentProvider,
      Provider<FavoritePlaceEditorView> viewProvider,
      Provider<FavoritePlaceEditorInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    // All three values are fetched before checking, so every provider runs even when the first
    // returns null.
    CabComponent component = componentProvider.get();
    FavoritePlaceEditorView view = viewProvider.get();
    FavoritePlaceEditorInteractor interactor = interactorProvider.get();
    if (component == null) {
      // Checks run component, then view, then interactor. checkNotNullParameter throws, so the
      // throw null is not reached.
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
    FavoritePlaceEditorRouter favoritePlaceEditorRouter = new FavoritePlaceEditorRouter(view,
        interactor, component);
    Preconditions.checkNotNull(favoritePlaceEditorRouter,
        "Cannot return null from a non-@Nullable @Provides method");
    return favoritePlaceEditorRouter;
  }
}
