/*
 * Creates the phone editor listener for a reverify interactor. It takes the interactor from its
 * provider, rejects null with a NullPointerException, and returns a new PhoneEditorListener inner
 * instance bound to that interactor.
 */
package app.reverify.phone;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class ReverifyInteractorListenerFactory implements Factory {
  public final Provider<ReverifyPhoneNumberInteractor> interactorProvider;

  public ReverifyInteractorListenerFactory(Provider<ReverifyPhoneNumberInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    ReverifyPhoneNumberInteractor interactor = interactorProvider.get();
    if (interactor == null) {
      Intrinsics.checkNotNullParameter(null, "interactor");
      throw null;
    }
    // Each get() makes a new listener; ReverifyPhoneNumberComponent wraps this factory in
    // DoubleCheck, so there it is built once and reused.
    ReverifyPhoneNumberInteractor.PhoneEditorListener listener = interactor.new PhoneEditorListener();
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
    return listener;
  }
}
