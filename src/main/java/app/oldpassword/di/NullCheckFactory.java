/*
 * Supplies EmptyPresenter objects, a new one on each get(), through one shared factory kept in
 * InstanceHolder; OldPasswordFormComponent memoizes it, so its interactor gets a single presenter.
 */
package app.oldpassword.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.uber.rib.core.EmptyPresenter;

public final class NullCheckFactory implements Factory {

    @Override
    public Object get() {
        return Preconditions.checkNotNull(new EmptyPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static final class InstanceHolder {

        public static final NullCheckFactory INSTANCE = new NullCheckFactory();

    }
}
