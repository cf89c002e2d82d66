package app.rider.placesearch;

import android.view.ViewGroup;

import app.rider.api.AppComponent;

/**
 * Builds a PlaceSearchComponent from the app component, the parent's component, the interactor and
 * the parent view group.
 */
interface PlaceSearchComponentBuilder {
	PlaceSearchComponent build(AppComponent dependency, PlaceSearchBuilder.Component parentComponent,
			PlaceSearchInteractor interactor, ViewGroup viewGroup);
}
