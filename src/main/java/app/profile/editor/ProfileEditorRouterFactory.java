/*
 * Builds a ProfileEditorRouter from a component, a view and a presenter. It reads each from its
 * provider every time get() runs and throws on the first null. ProfileEditorComponentImpl wraps it
 * in DoubleCheck, so on that path it runs once per component.
 */
package app.profile.editor;

import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.ProfileEditorRouter;
import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.ProfileEditorView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileEditorRouterFactory implements Factory {
    public final Provider<ProfileEditorViewBuilder.Dependencies> componentProvider;
    public final Provider<ProfileEditorPresenter> interactorProvider;
    public final Provider<ProfileEditorView> viewProvider;

    public ProfileEditorRouterFactory(Provider<ProfileEditorViewBuilder.Dependencies> componentProvider, Provider<ProfileEditorView> viewProvider, Provider<ProfileEditorPresenter> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        // All three providers are read before any check, so a null component is only reported
        // after the view and presenter have been fetched.
        ProfileEditorViewBuilder.Dependencies component = this.componentProvider.get();
        ProfileEditorView view = this.viewProvider.get();
        ProfileEditorPresenter interactor = this.interactorProvider.get();
        // Kotlin's checkNotNullParameter with a null value throws a NullPointerException that
        // names the parameter; the throw after it only ends the branch.
        if (component == null) {
            Intrinsics.checkNotNullParameter(null, "component");
            throw null;
        } else if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (interactor != null) {
            ProfileEditorRouter router = new ProfileEditorRouter(view, interactor, component);
            Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
            return router;
        } else {
            Intrinsics.checkNotNullParameter(null, "interactor");
            throw null;
        }
    }
}
