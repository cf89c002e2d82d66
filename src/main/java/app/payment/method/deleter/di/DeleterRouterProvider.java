package app.payment.method.deleter.di;

import c1.a.a;

import d1.m.c.i;

import kr.co.talvatix.tada.rider.root.main.payment.method.deleter.PaymentMethodDeleterRouter;
import kr.co.talvatix.tada.rider.root.main.payment.method.deleter.PaymentMethodDeleterView;

import z0.c.a.t.j;

public final class DeleterRouterProvider implements a1.b.b {
	public final a<PaymentMethodDeleterBuilder.PaymentMethodDeleterComponent> componentProvider;

	public final a<PaymentMethodDeleterView> viewProvider;

	public final a<PaymentMethodDeleterInteractor> interactorProvider;

	public DeleterRouterProvider(a<PaymentMethodDeleterBuilder.PaymentMethodDeleterComponent> componentProvider,
			a<PaymentMethodDeleterView> viewProvider,
			a<PaymentMethodDeleterInteractor> interactorProvider) {

		this.componentProvider = componentProvider;
		this.viewProvider = viewProvider;
		this.interactorProvider = interactorProvider;
	}

	@Override
	public Object get() {
		// Each call reads all three providers afresh and builds a new router. Any reuse depends on
		// the wrapper the component puts around this factory.
		return proxyMethodDeleterRouter(componentProvider.get(), viewProvider.get(),
			interactorProvider.get());
	}

	private static PaymentMethodDeleterRouter proxyMethodDeleterRouter(PaymentMethodDeleterBuilder.PaymentMethodDeleterComponent component,
			PaymentMethodDeleterView view, PaymentMethodDeleterInteractor interactor) {
		// A null argument never reaches the router constructor, because each branch ends in throw
		// null, which raises NullPointerException.
		if (component == null) {
			i.i("component");
			throw null;
		}
		if (view == null) {
			i.i("view");
			throw null;
		}
		if (interactor == null) {
			i.i("interactor");
			throw null;
		}

		// The constructor takes the arguments in a different order from get(): view, interactor,
		// then component.
		PaymentMethodDeleterRouter result = new PaymentMethodDeleterRouter(view, interactor, component);

		j.J(result, "Cannot return null from a non-@Nullable @Provides method");
		return result;
	}
}
