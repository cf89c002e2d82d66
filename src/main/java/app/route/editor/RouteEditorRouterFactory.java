/*
 * Builds a RouteEditorRouter from the route editor component, interactor and parent view group.
 * get() reads all three providers, throws on the first null in that order, naming it, and
 * otherwise returns a new router.
 */
package app.route.editor;

import android.view.ViewGroup;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.route_editor.RouteEditorRouter;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class RouteEditorRouterFactory
	implements Factory<RouteEditorRouter>
{
	public final Provider<RouteEditorBuilder.RouteEditorComponent> componentProvider;

	public final Provider<RouteEditorInteractor> interactorProvider;

	public final Provider<ViewGroup> viewGroupProvider;

	public RouteEditorRouterFactory(Provider<RouteEditorBuilder.RouteEditorComponent> componentProvider,
		Provider<RouteEditorInteractor> interactorProvider, Provider<ViewGroup> viewGroupProvider)
	{
		this.componentProvider = componentProvider;
		this.interactorProvider = interactorProvider;
		this.viewGroupProvider = viewGroupProvider;
	}

	@Override
	public RouteEditorRouter get()
	{
		// All providers are read before any check.
		RouteEditorBuilder.RouteEditorComponent component = componentProvider.get();
		RouteEditorInteractor interactor = interactorProvider.get();
		ViewGroup parent = viewGroupProvider.get();
		// Component is checked first, so a missing component is reported even if the other values
		// are also null.
		if (component == null)
		{
			Intrinsics.checkNotNullParameter(null, "component");
			throw null;
		}
		else if (interactor == null)
		{
			Intrinsics.checkNotNullParameter(null, "interactor");
			throw null;
		}
		else if (parent == null)
		{
			// Reported as "parentViewGroup" rather than the local name.
			Intrinsics.checkNotNullParameter(null, "parentViewGroup");
			throw null;
		}
		else
		{
			// Constructor order is interactor, component, view group, not the provider order.
			RouteEditorRouter router = new RouteEditorRouter(interactor, component, parent);
			Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
			return router;
		}
	}
}
