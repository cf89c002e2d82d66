/*
 * Supplies the place-search ResultListener as an inner PlaceSearchResultListener of the presenter
 * that presenterProvider returns. A null presenter is rejected with NullPointerException.
 */
package app.locationeditor.di;

import app.rider.placesearch.PlaceSearchInteractor;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;



public final class LocationEditorInteractorFactory
    implements Factory<PlaceSearchInteractor.ResultListener> {
  public final Provider<LocationEditorPresenter> presenterProvider;

  public LocationEditorInteractorFactory(Provider<LocationEditorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PlaceSearchInteractor.ResultListener get() {

    LocationEditorPresenter presenter = presenterProvider.get();
    if (presenter == null) {
      // The reported parameter name is interactor, although the value checked is the presenter.
      Intrinsics.checkNotNullParameter(null, "interactor");
      throw null;
    }
    // The inner-class creation binds the listener to this presenter instance; each get makes a new
    // one unless a caching provider wraps this factory.
    LocationEditorPresenter.PlaceSearchResultListener placeSearchResultListener =
        presenter.new PlaceSearchResultListener();

    Preconditions.checkNotNull(placeSearchResultListener, "Cannot return null from a non-@Nullable @Provides method");
    return placeSearchResultListener;
  }
}
