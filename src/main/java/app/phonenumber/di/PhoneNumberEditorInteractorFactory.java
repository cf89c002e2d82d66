package app.phonenumber.di;

import dagger.internal.Factory;

/**
 * Holds no state, so one shared INSTANCE is enough. The component caches the result per component.
 */
public final class PhoneNumberEditorInteractorFactory implements Factory<z0.k.a.a.f_2> {
  @Override
  public z0.k.a.a.f_2 get() {
    return z0.b.b.a.a.c0("Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class InstanceHolder {
    public static final PhoneNumberEditorInteractorFactory INSTANCE =
        new PhoneNumberEditorInteractorFactory();
  }
}
