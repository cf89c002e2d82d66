/*
 * Supplies the dialog-form listener for free-text input by building a BizReasonEditorHandler bound
 * to the presenter from the provider; a null presenter makes get throw, naming interactor.
 */
package rider.synovia.confirm;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class TextInputListenerFactory implements Factory {
    public final Provider<SynoviaConfirmPresenter> interactorProvider;

    public TextInputListenerFactory(Provider<SynoviaConfirmPresenter> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        SynoviaConfirmPresenter synoviaConfirmPresenter = this.interactorProvider.get();
        if (synoviaConfirmPresenter != null) {
            // The returned object must implement DialogFormListener, because the component reads
            // it through a provider of that type and casts it there.
            SynoviaConfirmPresenter.BizReasonEditorHandler textInputListener = synoviaConfirmPresenter.new BizReasonEditorHandler();
            Preconditions.checkNotNull(textInputListener, "Cannot return null from a non-@Nullable @Provides method");
            return textInputListener;
        }
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}
