/*
 * Supplies the route editor's BraneRoInteractor.MapPickerListener: get() reads the interactor from
 * its provider and creates an inner MapPickerListener bound to it, failing with an exception
 * naming "interactor" when it is null.
 */
package app.route.editor;

import app.branero.di.BraneRoInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class RouteEditorPresenterProvider
	implements Factory<BraneRoInteractor.MapPickerListener>
{
	public final Provider<RouteEditorInteractor> interactorProvider;

	public RouteEditorPresenterProvider(Provider<RouteEditorInteractor> interactorProvider)
	{
		this.interactorProvider = interactorProvider;
	}

	@Override
	public BraneRoInteractor.MapPickerListener get()
	{
		RouteEditorInteractor interactor = interactorProvider.get();
		if (interactor != null)
		{
			// A fresh listener per call; RouteEditorComponent wraps this factory in DoubleCheck to
			// keep one.
			RouteEditorInteractor.MapPickerListener mapPickerListener = interactor.new MapPickerListener();
			Preconditions.checkNotNull(mapPickerListener, "Cannot return null from a non-@Nullable @Provides method");
			return mapPickerListener;
		}
		else
		{
			Intrinsics.checkNotNullParameter(null, "interactor");
			throw null;
		}
	}
}
