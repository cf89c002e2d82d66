/*
 * Supplies the editor's PhoneNumberFormListener by creating a FormBuilderCallback as an inner
 * instance of the interactor taken from the provider. Each get creates a new callback, so sharing
 * one depends on the caller's DoubleCheck wrapper.
 */
package app.phonenumber.di;

import app.phone.number.form.di.PhoneNumberFormInteractor;
import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberEditorOutputFactory implements Factory<PhoneNumberFormInteractor.PhoneNumberFormListener> {
  public final Provider<PhoneNumberEditorInteractor> interactorProvider;

  public PhoneNumberEditorOutputFactory(Provider<PhoneNumberEditorInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PhoneNumberFormInteractor.PhoneNumberFormListener get() {
    PhoneNumberEditorInteractor interactor = interactorProvider.get();
    // A null interactor always throws inside checkNotNullParameter, with the name interactor in
    // the message.
    if (interactor == null) {
      Intrinsics.checkNotNullParameter(null, "interactor");
      throw null;
    }
    // Because the callback is created from this interactor, it works on that interactor's members.
    PhoneNumberEditorInteractor.FormBuilderCallback callback =
        interactor.new FormBuilderCallback();
    Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable @Provides method");
    return callback;
  }
}
