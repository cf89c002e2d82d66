/*
 * Builds a ModelSelectorRouter from three providers: the component, which acts as the router's
 * parent, the view and the presenter. ModelSelectorComponent passes in its own providers and
 * caches the result through DoubleCheck, so the router is built on first request.
 */
package f.a.a.a.a.a.a.g2.r.modelselector;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.model_selector.ModelSelectorRouter;
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.model_selector.ModelSelectorView;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ModelSelectorRouterFactory implements Factory {

    public final Provider<ModelSelectorBuilder.ModelSelectorParent> componentProvider;
    public final Provider<ModelSelectorView> viewProvider;
    public final Provider<ModelSelectorPresenter> interactorProvider;

    public ModelSelectorRouterFactory(Provider<ModelSelectorBuilder.ModelSelectorParent> componentProvider, Provider<ModelSelectorView> view, Provider<ModelSelectorPresenter> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = view;
        this.interactorProvider = interactorProvider;
    }

    // Reads all three providers before checking any, then tests component, view and presenter in
    // that order, so only the first null is reported by name. The router's constructor takes them
    // as view, presenter, component, which differs from this factory's constructor order. Each
    // call builds a new router.
    @Override
    public Object get() {
        ModelSelectorBuilder.ModelSelectorParent component = this.componentProvider.get();
        ModelSelectorView view = this.viewProvider.get();
        ModelSelectorPresenter interactor = this.interactorProvider.get();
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
            ModelSelectorRouter provided = new ModelSelectorRouter(view, interactor, component);
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
            return provided;
        }
    }
}
