/*
 * Returns a new EmptyPresenter on every get. The factory holds no state, so the single
 * InstanceHolder.INSTANCE serves every component.
 */
package app.phonenumber.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.uber.rib.core.EmptyPresenter;

public final class PhoneNumberEditorInteractorFactory implements Factory<com.uber.rib.core.EmptyPresenter> {
  @Override
  public com.uber.rib.core.EmptyPresenter get() {
    return Preconditions.checkNotNull(new EmptyPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * INSTANCE is created when InstanceHolder is first accessed, and class initialization runs that
   * only once.
   */
  public static final class InstanceHolder {
    public static final PhoneNumberEditorInteractorFactory INSTANCE =
        new PhoneNumberEditorInteractorFactory();
  }
}
