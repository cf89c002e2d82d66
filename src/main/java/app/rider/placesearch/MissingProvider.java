/*
 * Supplies a placeholder presenter: each get returns a new EmptyPresenter, and Holder.INSTANCE is
 * the single shared factory, created when Holder is first used.
 */
package app.rider.placesearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.uber.rib.core.EmptyPresenter;

final public class MissingProvider implements Factory{

	@Override
	public Object get() {
		return Preconditions.checkNotNull(new EmptyPresenter(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public final static class Holder {
		public static final MissingProvider INSTANCE = new MissingProvider();
	}

}
