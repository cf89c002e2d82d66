/*
 * Supplies a new EmptyPresenter on each get(); RouteEditorComponent wraps the shared instance in
 * DoubleCheck so it is created once there.
 */
package app.route.editor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.uber.rib.core.EmptyPresenter;

public final class RouteEditorEmptyProvider implements Factory<com.uber.rib.core.EmptyPresenter>
{
	@Override
	public com.uber.rib.core.EmptyPresenter get()
	{
		return (com.uber.rib.core.EmptyPresenter) Preconditions.checkNotNull(new EmptyPresenter(), "Cannot return null from a non-@Nullable @Provides method");
	}

	// Shared instance used by the route editor component.
	public static final class InstanceHolder
	{
		/**
		 * Stateless, so one instance serves every caller.
		 */
		public static final RouteEditorEmptyProvider instance = new RouteEditorEmptyProvider();
	}
}
