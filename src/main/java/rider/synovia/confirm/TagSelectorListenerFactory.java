/*
 * Supplies the tag-selection listener. Each get call wraps the provided presenter in a new
 * TagSelectorHandler inner object, or throws when the provider yields null.
 */
package rider.synovia.confirm;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class TagSelectorListenerFactory implements Factory {
    public final Provider<SynoviaConfirmPresenter> interactorProvider;

    public TagSelectorListenerFactory(Provider<SynoviaConfirmPresenter> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        SynoviaConfirmPresenter synoviaConfirmPresenter = this.interactorProvider.get();
        if (synoviaConfirmPresenter != null) {
            // The null check above runs first so that a missing presenter fails with the name
            // interactor instead of a bare null dereference on this line.
            SynoviaConfirmPresenter.TagSelectorHandler tagSelectorListener = synoviaConfirmPresenter.new TagSelectorHandler();
            Preconditions.checkNotNull(tagSelectorListener, "Cannot return null from a non-@Nullable @Provides method");
            return tagSelectorListener;
        }
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}
