/*
 * Produces a RegionCodeListener bound to whichever interactor interactorProvider supplies.
 */
package app.phone.number.form.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneNumberCodeInteractorFactory implements Factory {
  public final Provider<PhoneNumberFormInteractor> interactorProvider;

  public PhoneNumberCodeInteractorFactory(
      Provider<PhoneNumberFormInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    PhoneNumberFormInteractor interactor = interactorProvider.get();
    // RegionCodeListener is an inner class, so each listener is created through, and keeps a
    // reference to, the interactor read just above.
    PhoneNumberFormInteractor.RegionCodeListener listener = interactor.new RegionCodeListener();
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
    return listener;
  }
}
