/*
 * Builds a ConfirmRouter from three providers: a ConfirmViewBuilder.ConfirmListener, the view and
 * the presenter. get() reads all three, rejects the first null it meets in the order component,
 * view, presenter with an exception naming it, and otherwise constructs a new router.
 */
package app.cab.confirm.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmRouter;
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmView;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmRouterFactory implements Factory<ConfirmRouter>
{
	public final Provider<ConfirmViewBuilder.ConfirmListener> componentProvider;
	public final Provider<ConfirmView> viewProvider;
	public final Provider<ConfirmPresenter> interactorProvider;

	public ConfirmRouterFactory(Provider<ConfirmViewBuilder.ConfirmListener> componentProvider, Provider<ConfirmView> viewProvider, Provider<ConfirmPresenter> interactorProvider)
	{
		this.componentProvider = componentProvider;
		this.viewProvider = viewProvider;
		this.interactorProvider = interactorProvider;
	}

	@Override
	public ConfirmRouter get()
	{
		// All three providers are queried before any check, so each get() call runs even when an
		// earlier value turns out null.
		ConfirmViewBuilder.ConfirmListener component = componentProvider.get();
		ConfirmView view = viewProvider.get();
		ConfirmPresenter interactor = interactorProvider.get();

		if(component != null)
		{
			if(view != null)
			{
				if(interactor != null)
				{
					// Arguments follow the router constructor's order (view, presenter,
					// component), which differs from the field order.
					ConfirmRouter confirmRouter = new ConfirmRouter(view, interactor, component);
					Preconditions.checkNotNull(confirmRouter, "Cannot return null from a non-@Nullable @Provides method");
					return confirmRouter;
				}
				else
				{
					Intrinsics.checkNotNullParameter(null, "interactor");
					throw null;
				}
			}
			else
			{
				Intrinsics.checkNotNullParameter(null, "view");
				throw null;
			}
		}
		else
		{
			Intrinsics.checkNotNullParameter(null, "component");
			throw null;
		}
	}
}
