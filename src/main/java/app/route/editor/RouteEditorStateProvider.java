/*
 * Supplies the route editor's LocationEditorPresenter.LocationEditorListener by creating an inner
 * LocationEditorListener on the interactor read from the provider; a null interactor ends in an
 * exception naming "interactor".
 */
package app.route.editor;

import app.locationeditor.di.LocationEditorPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class RouteEditorStateProvider
	implements Factory<LocationEditorPresenter.LocationEditorListener>
{
	public final Provider<RouteEditorInteractor> interactorProvider;

	public RouteEditorStateProvider(Provider<RouteEditorInteractor> interactorProvider)
	{
		this.interactorProvider = interactorProvider;
	}

	@Override
	public LocationEditorPresenter.LocationEditorListener get()
	{
		RouteEditorInteractor interactor = interactorProvider.get();
		if (interactor != null)
		{
			// New listener per call, bound to this interactor; the route editor component memoizes
			// it so its getters share one.
			RouteEditorInteractor.LocationEditorListener locationEditorListener = interactor.new LocationEditorListener();
			Preconditions.checkNotNull(locationEditorListener, "Cannot return null from a non-@Nullable @Provides method");
			return locationEditorListener;
		}
		else
		{
			Intrinsics.checkNotNullParameter(null, "interactor");
			throw null;
		}
	}
}
