/*
 * Builds an IntroPhoneNumberListener on the interactor, which LoggedOutComponent returns as the
 * intro screen's RegionListener.
 */
package app.rider.loggedout;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class RegionListenerFactory implements Factory {
    public final Provider<LoggedOutInteractor> interactorProvider;

    public RegionListenerFactory(Provider<LoggedOutInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        LoggedOutInteractor interactor = this.interactorProvider.get();
        // A null interactor throws an exception that names "interactor". The throw null after that
        // call is never reached.
        if (interactor != null) {
            LoggedOutInteractor.IntroPhoneNumberListener regionListener = interactor.new IntroPhoneNumberListener();
            Preconditions.checkNotNull(regionListener, "Cannot return null from a non-@Nullable @Provides method");
            return regionListener;
        }
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}
