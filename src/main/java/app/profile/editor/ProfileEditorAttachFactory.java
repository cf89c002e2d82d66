/*
 * Creates a ProfileEditorPresenter.EmailEditorListener as an inner-class instance of the supplied
 * presenter, so the listener keeps that presenter reachable. ProfileEditorComponentImpl serves it
 * through a cached provider as the EmailFormPresenter.Listener.
 */
package app.profile.editor;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileEditorAttachFactory implements Factory {
    public final Provider<ProfileEditorPresenter> interactorProvider;

    public ProfileEditorAttachFactory(Provider<ProfileEditorPresenter> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        ProfileEditorPresenter interactor = this.interactorProvider.get();
        if (interactor != null) {
            ProfileEditorPresenter.EmailEditorListener emailEditorListener = interactor.new EmailEditorListener();
            Preconditions.checkNotNull(emailEditorListener, "Cannot return null from a non-@Nullable @Provides method");
            return emailEditorListener;
        }
        // Reached only when the provider returned null; the Kotlin check throws a
        // NullPointerException naming interactor.
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}
