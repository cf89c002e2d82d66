package app.locationeditor.di;

import app.rider.placesearch.PlaceSearchInteractor;

import d1.m.c.i;

import z0.c.a.t.j;

/**
 * Provides a place search result listener that is an inner object of the editor presenter.
 */
public final class LocationEditorInteractorFactory
    implements a1.b.b<PlaceSearchInteractor.ResultListener> {
  public final c1.a.a<LocationEditorPresenter> presenterProvider;

  public LocationEditorInteractorFactory(c1.a.a<LocationEditorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PlaceSearchInteractor.ResultListener get() {

    LocationEditorPresenter presenter = presenterProvider.get();
    // The label passed to i.i is "interactor", even though the value checked is the presenter.
    if (presenter == null) {
      i.i("interactor");
      throw null;
    }
    // An inner-class instance keeps a reference to this presenter, so results go to the presenter
    // that presenterProvider supplied.
    LocationEditorPresenter.PlaceSearchResultListener placeSearchResultListener =
        presenter.new PlaceSearchResultListener();

    j.J(placeSearchResultListener, "Cannot return null from a non-@Nullable @Provides method");
    return placeSearchResultListener;
  }
}
