package app.route.editor;

import app.branero.di.BraneRoInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the interactor's MapPickerListener. Each get() creates a new inner instance, so
 * RouteEditorComponent caches it through DoubleCheck.
 */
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
			RouteEditorInteractor.MapPickerListener mapPickerListener = interactor.new MapPickerListener();
			z0.c.a.t.j.J(mapPickerListener, "Cannot return null from a non-@Nullable @Provides method");
			return mapPickerListener;
		}
		else
		{
			// throw null ensures get() never returns when the interactor is null.
			d1.m.c.i.i("interactor");
			throw null;
		}
	}
}
