package app.phone.number.form.di;

public final class PhoneNumberCodeInteractorFactory implements a1.b.b {
  public final c1.a.a<PhoneNumberFormInteractor> interactorProvider;

  public PhoneNumberCodeInteractorFactory(
      c1.a.a<PhoneNumberFormInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    PhoneNumberFormInteractor interactor = interactorProvider.get();
    PhoneNumberFormInteractor.RegionCodeListener listener = interactor.new RegionCodeListener();
    z0.c.a.t.j.J(listener, "Cannot return null from a non-@Nullable @Provides method");
    return listener;
  }
}
