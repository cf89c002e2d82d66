/*
 * Creates a new, empty VerificationResultStore on every get. PhoneNumberEditorComponent wraps the
 * shared INSTANCE in DoubleCheck so that each component keeps one store.
 */
package app.phonenumber.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneNumberEditorStateFactory
    implements Factory<PhoneNumberEditorBuilder.VerificationResultStore> {
  @Override
  public PhoneNumberEditorBuilder.VerificationResultStore get() {
    PhoneNumberEditorBuilder.VerificationResultStore store =
        new PhoneNumberEditorBuilder.VerificationResultStore();
    Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
    return store;
  }

  /**
   * The holder class delays creating INSTANCE until it is first used, and the JVM creates it only
   * once.
   */
  public static final class InstanceHolder {
    public static final PhoneNumberEditorStateFactory INSTANCE = new PhoneNumberEditorStateFactory();
  }
}
