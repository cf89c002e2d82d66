/*
 * Creates a ProfileEditorPresenter.PhoneNumberEditorListener as an inner-class instance of the
 * supplied presenter, keeping that presenter reachable from the listener.
 * ProfileEditorComponentImpl caches the result and returns it from getParentListener().
 */
package app.profile.editor;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileEditorDeleteFactory implements Factory {
    public final Provider<ProfileEditorPresenter> interactorProvider;

    public ProfileEditorDeleteFactory(Provider<ProfileEditorPresenter> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        ProfileEditorPresenter interactor = this.interactorProvider.get();
        if (interactor != null) {
            ProfileEditorPresenter.PhoneNumberEditorListener phoneNumberEditorListener = interactor.new PhoneNumberEditorListener();
            Preconditions.checkNotNull(phoneNumberEditorListener, "Cannot return null from a non-@Nullable @Provides method");
            return phoneNumberEditorListener;
        }
        // Reached only when the provider returned null; the Kotlin check throws a
        // NullPointerException naming interactor, and the throw ends the branch.
        Intrinsics.checkNotNullParameter(null, "interactor");
        throw null;
    }
}
