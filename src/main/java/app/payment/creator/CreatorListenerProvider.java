package app.payment.creator;

import c1.a.a;

public final class CreatorListenerProvider implements a1.b.b {
	public final a<PaymentMethodCreatorInteractor> interactorProvider;

	public CreatorListenerProvider(a<PaymentMethodCreatorInteractor> interactorProvider) {
		this.interactorProvider = interactorProvider;
	}

	@Override
	public Object get() {
		return proxyCreator(interactorProvider.get());
	}

	private static PaymentMethodCreatorInteractor.EximbayResultHandler proxyCreator(PaymentMethodCreatorInteractor interactor) {
		if (interactor == null) {
			d1.m.c.i.i("interactor");
			throw null;
		}
		// This is an inner-class instance, so the handler keeps a reference to this interactor and
		// works on its state. Each call makes a new one.
		PaymentMethodCreatorInteractor.EximbayResultHandler result = interactor.new EximbayResultHandler();
		z0.c.a.t.j.J(result, "Cannot return null from a non-@Nullable @Provides method");
		return result;
	}
}
