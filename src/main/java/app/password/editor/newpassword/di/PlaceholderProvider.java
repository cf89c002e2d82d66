/*
 * Creates a new EmptyPresenter per get(); one presenter is shared across inject calls only because
 * the component wraps this factory in DoubleCheck.
 */
package app.password.editor.newpassword.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.uber.rib.core.EmptyPresenter;

public final class PlaceholderProvider implements Factory
{
	@Override
	public Object get()
	{
		return Preconditions.checkNotNull(new EmptyPresenter(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static final class Holder
	{
		/**
		 * The factory holds no state, so one instance serves every component.
		 */
		public static final PlaceholderProvider INSTANCE = new PlaceholderProvider();
	}
}
