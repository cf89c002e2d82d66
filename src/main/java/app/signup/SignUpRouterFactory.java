package app.signup;

import android.view.ViewGroup;

import kr.co.talvatix.tada.rider.root.logged_out.sign_up.SignUpInteractor;
import kr.co.talvatix.tada.rider.root.logged_out.sign_up.SignUpRouter;

/**
 * Builds a SignUpRouter from three providers. The constructor only stores them, so a component can
 * pass itself in before its own construction finishes.
 */
public final class SignUpRouterFactory implements a1.b.b {
    public final c1.a.a<SignUpBuilder.SignUpComponent> componentProvider;
    public final c1.a.a<SignUpInteractor> interactorProvider;
    public final c1.a.a<ViewGroup> parentViewGroupProvider;

    public SignUpRouterFactory(c1.a.a<SignUpBuilder.SignUpComponent> componentProvider, c1.a.a<SignUpInteractor> interactorProvider, c1.a.a<ViewGroup> parentViewGroupProvider) {
        this.componentProvider = componentProvider;
        this.interactorProvider = interactorProvider;
        this.parentViewGroupProvider = parentViewGroupProvider;
    }

    @Override // a1.b.b
    public Object get() {
        // All three providers are read only at this point, on each call.
        SignUpBuilder.SignUpComponent component = this.componentProvider.get();
        SignUpInteractor interactor = this.interactorProvider.get();
        ViewGroup parentViewGroup = this.parentViewGroupProvider.get();
        // SignUpRouter takes the interactor first and the component second, which is not the order
        // of this factory's fields.
        SignUpRouter router = new SignUpRouter(interactor, component, parentViewGroup);
        z0.c.a.t.j.J(router, "Cannot return null from a non-@Nullable @Provides method");
        return router;
    }
}
