package app.quatatix.heavy.agreement;

import d1.m.c.i;

import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.agreement.QuataTixAgreementRouter;
import kr.co.talvatix.tada.rider.root.main.updated_terms.heavy.agreement.QuataTixAgreementView;

import z0.c.a.t.j;

/**
 * Builds QuataTixAgreementRouter from the component, view and interactor providers.
 */
public final class AgreementRouterProvider implements a1.b.b {
    public final c1.a.a<QuataTixAgreementBuilder.Component> componentProvider;
    public final c1.a.a<QuataTixAgreementView> viewProvider;
    public final c1.a.a<AgreementInteractor> interactorProvider;

    public AgreementRouterProvider(c1.a.a<QuataTixAgreementBuilder.Component> provider, c1.a.a<QuataTixAgreementView> provider2, c1.a.a<AgreementInteractor> provider3) {
        this.componentProvider = provider;
        this.viewProvider = provider2;
        this.interactorProvider = provider3;
    }

    @Override
    public Object get() {
        // All three gets run before the null checks, so each provider is called even when an
        // earlier value is null.
        QuataTixAgreementBuilder.Component component = this.componentProvider.get();
        QuataTixAgreementView quataTixAgreementView = this.viewProvider.get();
        AgreementInteractor agreementInteractor = this.interactorProvider.get();
        // The first null among component, view and interactor is named through i.i. Then throw
        // null raises NullPointerException.
        if (component == null) {
            i.i("component");
            throw null;
        } else if (quataTixAgreementView == null) {
            i.i("view");
            throw null;
        } else if (agreementInteractor == null) {
            i.i("interactor");
            throw null;
        } else {
            // The router takes view, interactor and component, which is not the order the
            // providers are held in.
            QuataTixAgreementRouter quataTixAgreementRouter = new QuataTixAgreementRouter(quataTixAgreementView, agreementInteractor, component);
            j.J(quataTixAgreementRouter, "Cannot return null from a non-@Nullable @Provides method");
            return quataTixAgreementRouter;
        }
    }
}
