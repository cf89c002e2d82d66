package emailform;

import d1.m.c.i;

import kr.co.talvatix.tada.rider.root.info.email.EmailFormRouter;
import kr.co.talvatix.tada.rider.root.info.email.EmailFormView;

import z0.c.a.t.j;

/**
 * Builds the email form router from the three providers.
 */
public final class EmailFormRouterProvider implements a1.b.b {
    public final c1.a.a<EmailFormBuilder.EmailFormDependencies> componentProvider;
    public final c1.a.a<EmailFormView> viewProvider;
    public final c1.a.a<EmailFormPresenter> interactorProvider;

    @Override
    public Object get() {
        // All providers are read before any null check.
        EmailFormBuilder.EmailFormDependencies component = this.componentProvider.get();
        EmailFormView view = this.viewProvider.get();
        EmailFormPresenter interactor = this.interactorProvider.get();
        // The first null, in the order component, view, interactor, is named to i.i and a
        // NullPointerException follows, so no router is built.
        if (component == null) {
            i.i("component");
            throw null;
        } else if (view == null) {
            i.i("view");
            throw null;
        } else if (interactor == null) {
            i.i("interactor");
            throw null;
        } else {
            EmailFormRouter router = new EmailFormRouter(view, interactor, component);
            j.J(router, "Cannot return null from a non-@Nullable @Provides method");
            return router;
        }
    }

    public EmailFormRouterProvider(c1.a.a<EmailFormBuilder.EmailFormDependencies> componentProvider, c1.a.a<EmailFormView> viewProvider, c1.a.a<EmailFormPresenter> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }
}
