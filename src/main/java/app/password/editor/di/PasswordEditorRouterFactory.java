package app.password.editor.di;

import android.view.ViewGroup;

import a1.b.b;

import c1.a.a;

import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.password.PasswordEditorRouter;

import z0.c.a.t.j;

/**
 * Each get() call reads all three providers and constructs a new PasswordEditorRouter from their
 * current values.
 */
public final class PasswordEditorRouterFactory implements b
{
	public final a<PasswordEditorBuilder.PasswordEditorDependency> componentProvider;
	public final a<PasswordEditorInteractor>                       interactorProvider;
	public final a<ViewGroup>                                      parentViewGroupProvider;

	public PasswordEditorRouterFactory(a<PasswordEditorBuilder.PasswordEditorDependency> componentProvider,
			a<PasswordEditorInteractor> interactorProvider,
			a<ViewGroup> parentViewGroupProvider)
	{
		this.componentProvider = componentProvider;
		this.interactorProvider = interactorProvider;
		this.parentViewGroupProvider = parentViewGroupProvider;
	}

	@Override
	public Object get()
	{
		PasswordEditorBuilder.PasswordEditorDependency component = componentProvider.get();
		PasswordEditorInteractor interactor = interactorProvider.get();
		ViewGroup parentViewGroup = parentViewGroupProvider.get();
		// The router constructor takes the interactor, then the component, then the view group.
		// This factory's own constructor takes the component first, so keep the two orders apart
		// when editing either.
		PasswordEditorRouter router = new PasswordEditorRouter(interactor, component, parentViewGroup);
		j.J(router, "Cannot return null from a non-@Nullable @Provides method");
		return router;
	}
}
