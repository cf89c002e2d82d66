package app.password.editor.newpassword.di;

import android.view.ViewGroup;

import a1.b.b;

import c1.a.a;

import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.password.new_password.NewPasswordFormRouter;

import z0.c.a.t.j;

/**
 * Each get() call reads all three providers and constructs a new NewPasswordFormRouter from their
 * current values.
 */
public final class NewPasswordFormRouterFactory implements b
{
	public final a<NewPasswordFormBuilder.NewPasswordDependency> componentProvider;
	public final a<NewPasswordFormInteractor>                    interactorProvider;
	public final a<ViewGroup>                                    parentViewGroupProvider;

	public NewPasswordFormRouterFactory(a<NewPasswordFormBuilder.NewPasswordDependency> componentProvider,
			a<NewPasswordFormInteractor> interactorProvider,
			a<ViewGroup> parentViewGroupProvider)
	{
		this.componentProvider = componentProvider;
		this.interactorProvider = interactorProvider;
		this.parentViewGroupProvider = parentViewGroupProvider;
	}

	@Override
	public Object get()
	{
		NewPasswordFormBuilder.NewPasswordDependency component = componentProvider.get();
		NewPasswordFormInteractor interactor = interactorProvider.get();
		ViewGroup parentViewGroup = parentViewGroupProvider.get();
		// The router constructor takes the interactor, then the component, then the view group.
		// This factory's own constructor takes the component first, so keep the two orders apart
		// when editing either.
		NewPasswordFormRouter router = new NewPasswordFormRouter(interactor, component, parentViewGroup);
		j.J(router, "Cannot return null from a non-@Nullable @Provides method");
		return router;
	}
}
