/*
 * Supplies a ConfirmPresenter.ScheduledTimeListener: each get() reads the presenter from its
 * provider and creates a fresh inner listener tied to that presenter instance.
 */
package app.cab.confirm.di;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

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
			Preconditions.checkNotNull(scheduledTimeListener, "Cannot return null from a non-@Nullable @Provides method");
			return scheduledTimeListener;
		}
		else
		{
			// The check fails for the null value and names "interactor"; the throw null after it
			// keeps this branch from ever returning.
			Intrinsics.checkNotNullParameter(null, "interactor");
			throw null;
		}
	}
}
