/*
 * Builds the sign-up router for Dagger: it pulls the component, the interactor and the parent view
 * from their providers and passes them to the SignUpRouter constructor. SignUpComponent wraps this
 * factory in DoubleCheck, so get() runs at most once per component.
 */
package app.signup;

import android.view.ViewGroup;

import kr.co.talvatix.tada.rider.root.logged_out.sign_up.SignUpInteractor;
import kr.co.talvatix.tada.rider.root.logged_out.sign_up.SignUpRouter;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignUpRouterFactory implements Factory {
    public final Provider<SignUpBuilder.SignUpComponent> componentProvider;
    public final Provider<SignUpInteractor> interactorProvider;
    public final Provider<ViewGroup> parentViewGroupProvider;

    public SignUpRouterFactory(Provider<SignUpBuilder.SignUpComponent> componentProvider, Provider<SignUpInteractor> interactorProvider, Provider<ViewGroup> parentViewGroupProvider) {
        this.componentProvider = componentProvider;
        this.interactorProvider = interactorProvider;
        this.parentViewGroupProvider = parentViewGroupProvider;
    }

    @Override // Factory
    public Object get() {
        // All three providers are read on each get(). Inside SignUpComponent they wrap fixed
        // instances, so the values cannot change between calls.
        SignUpBuilder.SignUpComponent component = this.componentProvider.get();
        SignUpInteractor interactor = this.interactorProvider.get();
        ViewGroup parentViewGroup = this.parentViewGroupProvider.get();
        // The constructor takes the interactor first and the component second, which is not the
        // order the providers are stored in.
        SignUpRouter router = new SignUpRouter(interactor, component, parentViewGroup);
        Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
        return router;
    }
}
