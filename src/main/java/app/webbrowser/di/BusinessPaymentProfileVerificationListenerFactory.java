package app.webbrowser.di;

/**
 * Creates the handler as an inner instance of the interactor, so the handler is bound to that
 * interactor.
 */
public final class BusinessPaymentProfileVerificationListenerFactory implements a1.b.b {
  public final c1.a.a<WebBrowserInteractor> interactorProvider;

  public BusinessPaymentProfileVerificationListenerFactory(c1.a.a<WebBrowserInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    WebBrowserInteractor interactor = interactorProvider.get();
    // The interactor must be non-null before the qualified inner-class creation below. throw null
    // raises a NullPointerException.
    if (interactor == null) {
      d1.m.c.i.i("interactor");
      throw null;
    }
    WebBrowserInteractor.BusinessPaymentProfileVerificationHandler handler =
        interactor.new BusinessPaymentProfileVerificationHandler();
    z0.c.a.t.j.J(handler, "Cannot return null from a non-@Nullable @Provides method");
    return handler;
  }
}
