package app.route.editor;

import dagger.internal.Factory;

/**
 * Stateless, so one shared instance serves every component. The DoubleCheck in
 * RouteEditorComponent caches its result.
 */
public final class RouteEditorEmptyProvider implements Factory<z0.k.a.a.f_2>
{
	@Override
	public z0.k.a.a.f_2 get()
	{
		return (z0.k.a.a.f_2) z0.b.b.a.a.c0("Cannot return null from a non-@Nullable @Provides method");
	}

	// Shared instance used by the route editor component.
	public static final class InstanceHolder
	{
		public static final RouteEditorEmptyProvider instance = new RouteEditorEmptyProvider();
	}
}
