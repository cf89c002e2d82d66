package app.profile.editor;

/**
 * Provides the presenter's PasswordEditorListener, which listener() in ProfileEditorComponentImpl
 * returns.
 */
public final class ProfileEditorSaveFactory implements a1.b.b {
    public final c1.a.a<ProfileEditorPresenter> interactorProvider;

    public ProfileEditorSaveFactory(c1.a.a<ProfileEditorPresenter> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        ProfileEditorPresenter interactor = this.interactorProvider.get();
        if (interactor != null) {
            // An inner-class instance, so it holds this presenter and its callbacks act on it.
            ProfileEditorPresenter.PasswordEditorListener passwordEditorListener = interactor.new PasswordEditorListener();
            z0.c.a.t.j.J(passwordEditorListener, "Cannot return null from a non-@Nullable @Provides method");
            return passwordEditorListener;
        }
        // Reached only on a null presenter; `throw null` raises NullPointerException.
        d1.m.c.i.i("interactor");
        throw null;
    }
}
