/*
 * Produces a PasswordInputListener bound to whichever new-password interactor the wrapped provider
 * returns, creating a new listener on each get().
 */
package app.password.editor.newpassword.di;


import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class InteractorBuilderProvider implements Factory
{
	public final Provider<NewPasswordFormInteractor> interactorProvider;

	public InteractorBuilderProvider(Provider<NewPasswordFormInteractor> interactorProvider)
	{
		this.interactorProvider = interactorProvider;
	}

	@Override
	public Object get()
	{
		NewPasswordFormInteractor interactor = interactorProvider.get();
		// An inner-class instance, so it keeps a reference to the interactor it was created from.
		NewPasswordFormInteractor.PasswordInputListener listener = interactor.new PasswordInputListener();
		Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
		return listener;
	}
}
