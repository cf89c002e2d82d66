/*
 * Produces a RideCatalogueRouter from the catalogue component, its view and its interactor. get()
 * reads every provider, rejects the first null in the order component, view, interactor with an
 * exception naming it, and otherwise returns a new router.
 */
package app.ride.request.factory.catalogue;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ride_catalogue.RideCatalogueRouter;
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ride_catalogue.RideCatalogueView;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class RideCatalogueRouterFactory
	implements Factory<RideCatalogueRouter>
{
	public final Provider<RideCatalogueViewFactory.RideCatalogueListener> componentProvider;

	public final Provider<RideCatalogueView> viewProvider;

	public final Provider<RideCatalogueInteractor> interactorProvider;

	public RideCatalogueRouterFactory(
		Provider<RideCatalogueViewFactory.RideCatalogueListener> componentProvider,
		Provider<RideCatalogueView> viewProvider, Provider<RideCatalogueInteractor> interactorProvider
	)
	{
		this.componentProvider = componentProvider;
		this.viewProvider = viewProvider;
		this.interactorProvider = interactorProvider;
	}

	@Override
	public RideCatalogueRouter get()
	{
		// All providers are read up front, so each get() runs before any null check.
		RideCatalogueViewFactory.RideCatalogueListener component = this.componentProvider.get();
		RideCatalogueView view = this.viewProvider.get();
		RideCatalogueInteractor interactor = this.interactorProvider.get();
		if (component == null)
		{
			Intrinsics.checkNotNullParameter(null, "component");
			// The checkNotNullParameter call fails with the name given; the throw null after it
			// means this branch never returns.
			throw null;
		}
		else if (view == null)
		{
			Intrinsics.checkNotNullParameter(null, "view");
			throw null;
		}
		else if (interactor == null)
		{
			Intrinsics.checkNotNullParameter(null, "interactor");
			throw null;
		}
		else
		{
			// The router constructor expects view, interactor, component, an order that differs
			// from the fields.
			RideCatalogueRouter router = new RideCatalogueRouter(view, interactor, component);
			Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
			return router;
		}
	}
}
