package app.cab.confirm.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmRouter;
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmView;

/**
 * Builds a ConfirmRouter from the component, view and presenter. All three providers are read
 * before any null check, so every provider runs even when one yields null.
 */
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
		ConfirmViewBuilder.ConfirmListener component = componentProvider.get();
		ConfirmView view = viewProvider.get();
		ConfirmPresenter interactor = interactorProvider.get();

		if(component != null)
		{
			if(view != null)
			{
				if(interactor != null)
				{
					// The constructor takes view, presenter, component, which is not the order the
					// providers are held in here.
					ConfirmRouter confirmRouter = new ConfirmRouter(view, interactor, component);
					z0.c.a.t.j.J(confirmRouter, "Cannot return null from a non-@Nullable @Provides method");
					return confirmRouter;
				}
				else
				{
					d1.m.c.i.i("interactor");
					throw null;
				}
			}
			else
			{
				d1.m.c.i.i("view");
				throw null;
			}
		}
		else
		{
			d1.m.c.i.i("component");
			throw null;
		}
	}
}
