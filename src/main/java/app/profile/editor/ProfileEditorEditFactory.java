package app.profile.editor;

/**
 * Provides the presenter's NameEditorListener, which getNameFormListener returns.
 */
public final class ProfileEditorEditFactory implements a1.b.b {
    public final c1.a.a<ProfileEditorPresenter> interactorProvider;

    public ProfileEditorEditFactory(c1.a.a<ProfileEditorPresenter> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        ProfileEditorPresenter interactor = this.interactorProvider.get();
        if (interactor != null) {
            // An inner-class instance, so it holds this presenter and its callbacks act on it.
            ProfileEditorPresenter.NameEditorListener nameEditorListener = interactor.new NameEditorListener();
            z0.c.a.t.j.J(nameEditorListener, "Cannot return null from a non-@Nullable @Provides method");
            return nameEditorListener;
        }
        // Reached only on a null presenter; `throw null` raises NullPointerException.
        d1.m.c.i.i("interactor");
        throw null;
    }
}
