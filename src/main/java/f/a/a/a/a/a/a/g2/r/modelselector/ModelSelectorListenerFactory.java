/*
 * Builds a ModelInputListener bound to the presenter from interactorProvider;
 * ModelSelectorComponent wraps this factory in DoubleCheck, so its get() runs at most once per
 * component.
 */
package f.a.a.a.a.a.a.g2.r.modelselector;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ModelSelectorListenerFactory implements Factory {

    public final Provider<ModelSelectorPresenter> interactorProvider;

    public ModelSelectorListenerFactory(Provider<ModelSelectorPresenter> provider) {
        this.interactorProvider = provider;
    }

    // Each call creates a new inner-class listener that keeps a reference to the presenter it was
    // made from; a null presenter ends in an exception before any listener exists.
    @Override
    public Object get() {
        ModelSelectorPresenter interactor = this.interactorProvider.get();
        if (interactor == null) {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
        ModelSelectorPresenter.ModelInputListener provided = interactor.new ModelInputListener();
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
