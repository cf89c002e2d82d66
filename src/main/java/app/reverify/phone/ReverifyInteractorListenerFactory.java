package app.reverify.phone;

/**
 * Builds the Listener that ReverifyPhoneNumberComponent exposes through getParentListener.
 */
public final class ReverifyInteractorListenerFactory implements a1.b.b {
  public final c1.a.a<ReverifyPhoneNumberInteractor> interactorProvider;

  public ReverifyInteractorListenerFactory(c1.a.a<ReverifyPhoneNumberInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    ReverifyPhoneNumberInteractor interactor = interactorProvider.get();
    if (interactor == null) {
      d1.m.c.i.i("interactor");
      throw null;
    }
    // ParentListener is an inner class, so each instance keeps a reference to this interactor. The
    // null check above runs first and names the parameter.
    ReverifyPhoneNumberInteractor.ParentListener listener = interactor.new ParentListener();
    z0.c.a.t.j.J(listener, "Cannot return null from a non-@Nullable @Provides method");
    return listener;
  }
}
