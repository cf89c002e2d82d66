/*
 * Creates the confirm screen's router from a component, a view and a presenter read from three
 * providers. All three providers are read before any check, so each get call queries every
 * provider even when the first value is null. The component wraps this factory in DoubleCheck, so
 * the router is built once per component and then reused.
 */
package rider.synovia.confirm;

import dagger.internal.Factory;
import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.SynoviaConfirmRouter;
import kr.co.talvatix.tada.rider.root.main.synovia.request.confirm.SynoviaConfirmView;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the SynoviaConfirmRouter from the component, view and presenter. All three must be
 * non-null.
 */
public final class SynoviaConfirmRouterFactory implements Factory {
    public final Provider<SynoviaConfirmViewBuilder.Component> componentProvider;
    public final Provider<SynoviaConfirmPresenter> interactorProvider;
    public final Provider<SynoviaConfirmView> viewProvider;

    public SynoviaConfirmRouterFactory(Provider<SynoviaConfirmViewBuilder.Component> componentProvider, Provider<SynoviaConfirmView> viewProvider, Provider<SynoviaConfirmPresenter> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        SynoviaConfirmViewBuilder.Component component = this.componentProvider.get();
        SynoviaConfirmView synoviaConfirmView = this.viewProvider.get();
        SynoviaConfirmPresenter synoviaConfirmPresenter = this.interactorProvider.get();
        // Checks run in the order component, view, presenter. When several values are null, the
        // exception names the first of them, for example component.
        if (component == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        } else if (synoviaConfirmView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (synoviaConfirmPresenter != null) {
            // The constructor takes the view first, then the presenter, then the component, which
            // differs from the parameter order of this factory's own constructor.
            SynoviaConfirmRouter synoviaConfirmRouter = new SynoviaConfirmRouter(synoviaConfirmView, synoviaConfirmPresenter, component);
            Preconditions.checkNotNull(synoviaConfirmRouter, "Cannot return null from a non-@Nullable @Provides method");
            return synoviaConfirmRouter;
        } else {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
    }
}
