/*
 * Creates an UnpaidRouter from the component, view and interactor its providers return and hands
 * it back as Object; UnpaidComponent caches the result through DoubleCheck.
 */
package f.a.a.a.a.a.a.payment;


import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.unpaid.UnpaidRouter;
import kr.co.talvatix.tada.rider.root.main.unpaid.UnpaidView;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class UnpaidRouterProvider implements Factory {
    public final Provider<UnpaidBuilder.Dependencies> componentProvider;
    public final Provider<UnpaidInteractor> interactorProvider;
    public final Provider<UnpaidView> viewProvider;

    public UnpaidRouterProvider(Provider<UnpaidBuilder.Dependencies> provider, Provider<UnpaidView> provider2, Provider<UnpaidInteractor> provider3) {
        this.componentProvider = provider;
        this.viewProvider = provider2;
        this.interactorProvider = provider3;
    }

    @Override
    public Object get() {
        // Reads all three providers before checking any, so a null component is detected only
        // after the view and interactor are fetched.
        UnpaidBuilder.Dependencies dependencies = this.componentProvider.get();
        UnpaidView view = this.viewProvider.get();
        UnpaidInteractor unpaidInteractor = this.interactorProvider.get();
        // Check order is component, view, interactor; with the view and interactor both null, the
        // failure names view.
        if (dependencies == null) {
            // Throws because the argument is null; throw null just ends the branch.
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        } else if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (unpaidInteractor != null) {
            // Constructor order is view, interactor, component, not the order the providers are
            // held in.
            UnpaidRouter router = new UnpaidRouter(view, unpaidInteractor, dependencies);
            Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
            return router;
        } else {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
    }
}
