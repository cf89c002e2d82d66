package app.profile.editor;

import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.ProfileEditorRouter;
import kr.co.talvatix.tada.rider.root.main.menu.profile.editor.ProfileEditorView;

/**
 * Builds a ProfileEditorRouter from three providers. Each get() call constructs a new router.
 */
public final class ProfileEditorRouterFactory implements a1.b.b {
    public final c1.a.a<ProfileEditorViewBuilder.Dependencies> componentProvider;
    public final c1.a.a<ProfileEditorPresenter> interactorProvider;
    public final c1.a.a<ProfileEditorView> viewProvider;

    public ProfileEditorRouterFactory(c1.a.a<ProfileEditorViewBuilder.Dependencies> componentProvider, c1.a.a<ProfileEditorView> viewProvider, c1.a.a<ProfileEditorPresenter> interactorProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        // All three providers are read before any null check, so each one runs even when an
        // earlier one yields null.
        ProfileEditorViewBuilder.Dependencies component = this.componentProvider.get();
        ProfileEditorView view = this.viewProvider.get();
        ProfileEditorPresenter interactor = this.interactorProvider.get();
        // Every null branch ends in `throw null`, which raises NullPointerException if reached.
        // The string passed names the missing dependency.
        if (component == null) {
            d1.m.c.i.i("component");
            throw null;
        } else if (view == null) {
            d1.m.c.i.i("view");
            throw null;
        } else if (interactor != null) {
            // The router takes view, interactor, component, which differs from the constructor's
            // provider order.
            ProfileEditorRouter router = new ProfileEditorRouter(view, interactor, component);
            z0.c.a.t.j.J(router, "Cannot return null from a non-@Nullable @Provides method");
            return router;
        } else {
            d1.m.c.i.i("interactor");
            throw null;
        }
    }
}
