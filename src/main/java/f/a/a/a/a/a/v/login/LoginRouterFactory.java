/*
 * Creates the login router from three providers. get() reads the component, the view and the
 * LoginPresenter, rejects the first null among them in that order, and otherwise constructs a
 * LoginRouter. LoginComponent wraps it in DoubleCheck, so each component makes one router.
 */
package f.a.a.a.a.a.v.login;


import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.logged_out.login.LoginRouter;
import kr.co.talvatix.tada.rider.root.logged_out.login.LoginView;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;


public final class LoginRouterFactory implements Factory {
    public final Provider<LoginBuilder.Parent> componentProvider;
    public final Provider<LoginPresenter> interactorProvider;
    public final Provider<LoginView> viewProvider;

    public LoginRouterFactory(Provider<LoginBuilder.Parent> componentProvider2, Provider<LoginView> viewProvider2, Provider<LoginPresenter> interactorProvider2) {
        this.componentProvider = componentProvider2;
        this.viewProvider = viewProvider2;
        this.interactorProvider = interactorProvider2;
    }

    @Override
    public Object get() {
        // All three providers are called before any check, so none is skipped when an earlier
        // value is null.
        LoginBuilder.Parent component = this.componentProvider.get();
        LoginView view = this.viewProvider.get();
        LoginPresenter interactor = this.interactorProvider.get();
        // For a null value, Intrinsics.checkNotNullParameter throws an exception naming the
        // parameter; the throw null after it is never reached.
        if (component == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        } else if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (interactor != null) {
            // The arguments go in the order view, interactor, component, which differs from the
            // order of this factory's constructor.
            LoginRouter router = new LoginRouter(view, interactor, component);
            Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
            return router;
        } else {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
    }
}
