/*
 * Supplies the cover listener for injection: get takes the interactor from the wrapped provider,
 * rejects null with a NullPointerException, and otherwise returns a fresh listener bound to that
 * interactor.
 */
package app.quatatix.heavy;

import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;



public final class CoverListenerProvider implements Factory {
    public final Provider<QuataTixHeavyInteractor> interactorProvider;

    public CoverListenerProvider(Provider<QuataTixHeavyInteractor> provider) {
        this.interactorProvider = provider;
    }

    @Override
    public Object get() {
        QuataTixHeavyInteractor quataTixHeavyInteractor = this.interactorProvider.get();
        if (quataTixHeavyInteractor == null) {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
        // The inner-class creation ties the listener to this interactor, and the checkNotNull
        // after it always passes because a new expression never yields null.
        QuataTixHeavyInteractor.CoverListener coverListener = quataTixHeavyInteractor.new CoverListener();
        Preconditions.checkNotNull(coverListener, "Cannot return null from a non-@Nullable @Provides method");
        return coverListener;
    }
}
