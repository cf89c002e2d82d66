/*
 * Builds a ReviewTipInteractor.CustomCommentListener bound to the interactor from its provider;
 * ReviewComponent memoizes it with DoubleCheck and returns it from getInteractor as the
 * DialogFormListener.
 */
package app.review;

import javax.inject.Provider;

import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;

public final class ReviewDetailProvider implements Factory {

    public final Provider<ReviewTipInteractor> interactorProvider;

    public ReviewDetailProvider(Provider<ReviewTipInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        ReviewTipInteractor reviewTipInteractor = this.interactorProvider.get();
        if (reviewTipInteractor != null) {
            // The qualified new ties the listener to this particular interactor instance.
            ReviewTipInteractor.CustomCommentListener customCommentListener = reviewTipInteractor.new CustomCommentListener();
            Preconditions.checkNotNull(customCommentListener, "Cannot return null from a non-@Nullable @Provides method");
            return customCommentListener;
        }
        // A null interactor throws a NullPointerException naming "interactor"; null is never
        // returned.
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}
