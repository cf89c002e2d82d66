/*
 * Supplies a ConfirmPresenter.PaymentOptionListener: get() takes the presenter from the injected
 * provider and builds a new inner listener bound to it, so the listener works on that presenter
 * instance. A null presenter ends the call with an exception naming "interactor".
 */
package app.cab.confirm.di;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmInteractorFactory implements Factory<ConfirmPresenter.PaymentOptionListener>
{
	public final Provider<ConfirmPresenter> interactorProvider;

	public ConfirmInteractorFactory(Provider<ConfirmPresenter> interactorProvider)
	{
		this.interactorProvider = interactorProvider;
	}

	@Override
	public ConfirmPresenter.PaymentOptionListener get()
	{
		ConfirmPresenter interactor = interactorProvider.get();
		if(interactor != null)
		{
			// Each call makes a new listener; nothing in this factory caches it.
			ConfirmPresenter.PaymentOptionListener paymentOptionListener = interactor.new PaymentOptionListener();
			Preconditions.checkNotNull(paymentOptionListener, "Cannot return null from a non-@Nullable @Provides method");
			return paymentOptionListener;
		}
		else
		{
			Intrinsics.checkNotNullParameter(null, "interactor");
			throw null;
		}
	}
}
