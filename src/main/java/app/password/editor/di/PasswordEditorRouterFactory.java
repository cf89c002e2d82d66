/*
 * Builds a PasswordEditorRouter on each get() from the current values of three providers: the
 * screen's dependency component, its interactor and the parent view group. It keeps no router of
 * its own. The component wraps it in DoubleCheck, so only one router is made per component.
 */
package app.password.editor.di;

import android.view.ViewGroup;



import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.password.PasswordEditorRouter;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class PasswordEditorRouterFactory implements Factory
{
	public final Provider<PasswordEditorBuilder.PasswordEditorDependency> componentProvider;
	public final Provider<PasswordEditorInteractor>                       interactorProvider;
	public final Provider<ViewGroup>                                      parentViewGroupProvider;

	public PasswordEditorRouterFactory(Provider<PasswordEditorBuilder.PasswordEditorDependency> componentProvider,
			Provider<PasswordEditorInteractor> interactorProvider,
			Provider<ViewGroup> parentViewGroupProvider)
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
		// The constructor takes the interactor first and the component second, an order different
		// from the fields.
		PasswordEditorRouter router = new PasswordEditorRouter(interactor, component, parentViewGroup);
		Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
		return router;
	}
}
