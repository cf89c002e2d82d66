package app.review;

import javax.inject.Provider;

import d1.m.c.i;
import dagger.internal.Factory;
import z0.c.a.t.j;

/**
 * Builds the payment option listener as an inner object of the interactor taken from the provider.
 */
public final class ReviewListProvider implements Factory {

    public final Provider<ReviewTipInteractor> interactorProvider;

    public ReviewListProvider(Provider<ReviewTipInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        ReviewTipInteractor reviewTipInteractor = this.interactorProvider.get();
        // A null interactor ends in throw null, which raises a NullPointerException.
        if (reviewTipInteractor != null) {
            ReviewTipInteractor.PaymentOptionListener paymentOptionListener = reviewTipInteractor.new PaymentOptionListener();
            j.J(paymentOptionListener, "Cannot return null from a non-@Nullable @Provides method");
            return paymentOptionListener;
        }
        i.i("interactor");
        throw null;
    }
}
