/*
 * Produces the email form router. get pulls the component, view and presenter from their
 * providers, throws on the first null, and otherwise builds an EmailFormRouter from view,
 * interactor, component. EmailFormComponent wraps this in DoubleCheck, so there the router is
 * created once and reused.
 */
package emailform;


import kr.co.talvatix.tada.rider.root.info.email.EmailFormRouter;
import kr.co.talvatix.tada.rider.root.info.email.EmailFormView;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class EmailFormRouterProvider implements Factory {
    public final Provider<EmailFormBuilder.EmailFormDependencies> componentProvider;
    public final Provider<EmailFormView> viewProvider;
    public final Provider<EmailFormPresenter> interactorProvider;

    @Override
    public Object get() {
        EmailFormBuilder.EmailFormDependencies component = this.componentProvider.get();
        EmailFormView view = this.viewProvider.get();
        EmailFormPresenter interactor = this.interactorProvider.get();
        // Checks run component, view, interactor; checkNotNullParameter throws a
        // NullPointerException naming the first null argument.
        if (component == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        } else if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (interactor == null) {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        } else {
            EmailFormRouter router = new EmailFormRouter(view, interactor, component);
            Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
            return router;
        }
    }

    /**
     * Only stores the providers; get does the fetching.
     */
    public EmailFormRouterProvider(Provider<EmailFormBuilder.EmailFormDependencies> componentProvider, Provider<EmailFormView> viewProvider, Provider<EmailFormPresenter> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }
}
