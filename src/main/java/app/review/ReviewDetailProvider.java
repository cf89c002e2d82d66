package app.review;

import javax.inject.Provider;

import d1.m.c.i;
import dagger.internal.Factory;
import z0.c.a.t.j;

/**
 * Builds the comment listener as an inner object of the interactor, so it acts on that
 * interactor's state.
 */
public final class ReviewDetailProvider implements Factory {

    public final Provider<ReviewTipInteractor> interactorProvider;

    public ReviewDetailProvider(Provider<ReviewTipInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        ReviewTipInteractor reviewTipInteractor = this.interactorProvider.get();
        // A null interactor ends in throw null, which raises a NullPointerException.
        if (reviewTipInteractor != null) {
            ReviewTipInteractor.CustomCommentListener customCommentListener = reviewTipInteractor.new CustomCommentListener();
            j.J(customCommentListener, "Cannot return null from a non-@Nullable @Provides method");
            return customCommentListener;
        }
        i.i("interactor");
        throw null;
    }
}
