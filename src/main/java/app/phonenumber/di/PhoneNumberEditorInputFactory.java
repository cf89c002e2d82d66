package app.phonenumber.di;

import app.client.mobile.rider.main.root.info.phonenumber.form.code.CodeFormListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneNumberEditorInputFactory implements Factory<CodeFormListener> {
  public final Provider<PhoneNumberEditorInteractor> interactorProvider;

  public PhoneNumberEditorInputFactory(Provider<PhoneNumberEditorInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CodeFormListener get() {
    PhoneNumberEditorInteractor interactor = interactorProvider.get();
    // A null interactor reaches throw null, which raises NullPointerException if the call above
    // returns.
    if (interactor == null) {
      d1.m.c.i.i("interactor");
      throw null;
    }
    // The callback is an inner object bound to this interactor. Each get() makes a new one, and
    // the component's DoubleCheck keeps only the first.
    PhoneNumberEditorInteractor.CodeFormCallback callback = interactor.new CodeFormCallback();
    z0.c.a.t.j.J(callback, "Cannot return null from a non-@Nullable @Provides method");
    return callback;
  }
}
