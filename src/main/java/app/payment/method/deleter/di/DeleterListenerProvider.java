package app.payment.method.deleter.di;

import c1.a.a;

import d1.m.c.i;

import z0.c.a.t.j;

public final class DeleterListenerProvider implements a1.b.b {
	public final a<PaymentMethodDeleterInteractor> interactorProvider;

	public DeleterListenerProvider(a<PaymentMethodDeleterInteractor> interactorProvider) {
		this.interactorProvider = interactorProvider;
	}

	@Override
	public Object get() {
		return proxyPaymentListener(interactorProvider.get());
	}

	private static PaymentMethodDeleterInteractor.MethodListener proxyPaymentListener(PaymentMethodDeleterInteractor interactor) {
		if (interactor == null) {
			i.i("interactor");
			throw null;
		}
		// Callers receive this as the PaymentMethodListListener. As an inner-class instance it
		// keeps a reference to this interactor, and each call makes a new one.
		PaymentMethodDeleterInteractor.MethodListener result = interactor.new MethodListener();
		j.J(result, "Cannot return null from a non-@Nullable @Provides method");
		return result;
	}
}
