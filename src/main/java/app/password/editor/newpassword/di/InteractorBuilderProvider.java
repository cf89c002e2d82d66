package app.password.editor.newpassword.di;

import a1.b.b;

import c1.a.a;

import z0.c.a.t.j;

public final class InteractorBuilderProvider implements b
{
	public final a<NewPasswordFormInteractor> interactorProvider;

	public InteractorBuilderProvider(a<NewPasswordFormInteractor> interactorProvider)
	{
		this.interactorProvider = interactorProvider;
	}

	@Override
	public Object get()
	{
		NewPasswordFormInteractor interactor = interactorProvider.get();
		// An inner-class instance holds a reference to its enclosing interactor. The listener's
		// calls therefore act on that interactor and keep it reachable.
		NewPasswordFormInteractor.PasswordInputListener listener = interactor.new PasswordInputListener();
		j.J(listener, "Cannot return null from a non-@Nullable @Provides method");
		return listener;
	}
}
