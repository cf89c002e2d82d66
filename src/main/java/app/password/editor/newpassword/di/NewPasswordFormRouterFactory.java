/*
 * Builds a NewPasswordFormRouter on each get() from the current values of the dependency
 * component, interactor and parent view group providers. It caches nothing itself.
 * NewPasswordComponentImpl wraps it in DoubleCheck, so a single router is made per component when
 * it is first requested.
 */
package app.password.editor.newpassword.di;

import android.view.ViewGroup;



import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.password.new_password.NewPasswordFormRouter;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class NewPasswordFormRouterFactory implements Factory
{
	public final Provider<NewPasswordFormBuilder.NewPasswordFormDependency> componentProvider;
	public final Provider<NewPasswordFormInteractor>                    interactorProvider;
	public final Provider<ViewGroup>                                    parentViewGroupProvider;

	public NewPasswordFormRouterFactory(Provider<NewPasswordFormBuilder.NewPasswordFormDependency> componentProvider,
			Provider<NewPasswordFormInteractor> interactorProvider,
			Provider<ViewGroup> parentViewGroupProvider)
	{
		this.componentProvider = componentProvider;
		this.interactorProvider = interactorProvider;
		this.parentViewGroupProvider = parentViewGroupProvider;
	}

	@Override
	public Object get()
	{
		NewPasswordFormBuilder.NewPasswordFormDependency component = componentProvider.get();
		NewPasswordFormInteractor interactor = interactorProvider.get();
		ViewGroup parentViewGroup = parentViewGroupProvider.get();
		// The constructor takes the interactor, then the component, then the view group, which is
		// not the field order.
		NewPasswordFormRouter router = new NewPasswordFormRouter(interactor, component, parentViewGroup);
		Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
		return router;
	}
}
