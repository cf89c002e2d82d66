/*
 * Creates the agreement router from injected providers of the agreement component, its view and
 * its interactor. get fetches all three before checking any, then tests component, view and
 * interactor in that order. It throws a NullPointerException naming the first null one. Each
 * successful call builds a new router; single-instance behaviour comes only from a caching
 * provider that wraps this factory.
 */
package app.quatatix.heavy.agreement;


import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.agreement.QuataTixAgreementRouter;
import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.agreement.QuataTixAgreementView;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


/**
 * Builds QuataTixAgreementRouter from the component, view and interactor providers.
 */
public final class AgreementRouterProvider implements Factory {
    public final Provider<QuataTixAgreementBuilder.Component> componentProvider;
    public final Provider<QuataTixAgreementView> viewProvider;
    public final Provider<AgreementInteractor> interactorProvider;

    public AgreementRouterProvider(Provider<QuataTixAgreementBuilder.Component> provider, Provider<QuataTixAgreementView> provider2, Provider<AgreementInteractor> provider3) {
        this.componentProvider = provider;
        this.viewProvider = provider2;
        this.interactorProvider = provider3;
    }

    @Override
    public Object get() {
        QuataTixAgreementBuilder.Component component = this.componentProvider.get();
        QuataTixAgreementView quataTixAgreementView = this.viewProvider.get();
        AgreementInteractor agreementInteractor = this.interactorProvider.get();
        // Example: if the view and the interactor are both null, only view is reported, because
        // the view check comes first.
        if (component == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        } else if (quataTixAgreementView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (agreementInteractor == null) {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        } else {
            // The constructor takes view, interactor, component in that order, which differs from
            // the field order in this factory.
            QuataTixAgreementRouter quataTixAgreementRouter = new QuataTixAgreementRouter(quataTixAgreementView, agreementInteractor, component);
            Preconditions.checkNotNull(quataTixAgreementRouter, "Cannot return null from a non-@Nullable @Provides method");
            return quataTixAgreementRouter;
        }
    }
}
