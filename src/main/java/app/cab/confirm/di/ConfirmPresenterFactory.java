package app.cab.confirm.di;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a ScheduledTimeListener tied to the presenter from interactorProvider. Each get() makes
 * a new inner instance unless the caller caches it.
 */
public final class ConfirmPresenterFactory implements Factory<ConfirmPresenter.ScheduledTimeListener>
{

	public final Provider<ConfirmPresenter> interactorProvider;

	public ConfirmPresenterFactory(Provider<ConfirmPresenter> interactorProvider)
	{
		this.interactorProvider = interactorProvider;
	}

	@Override
	public ConfirmPresenter.ScheduledTimeListener get()
	{
		ConfirmPresenter interactor = interactorProvider.get();
		if(interactor != null)
		{
			ConfirmPresenter.ScheduledTimeListener scheduledTimeListener = interactor.new ScheduledTimeListener();
			z0.c.a.t.j.J(scheduledTimeListener, "Cannot return null from a non-@Nullable @Provides method");
			return scheduledTimeListener;
		}
		else
		{
			// On a null presenter, throw null ensures get() never returns.
			d1.m.c.i.i("interactor");
			throw null;
		}
	}
}
