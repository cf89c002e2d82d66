package app.profile.editor;

/**
 * Provides the presenter's EmailEditorListener, which getEmailFormListener returns.
 */
public final class ProfileEditorAttachFactory implements a1.b.b {
    public final c1.a.a<ProfileEditorPresenter> interactorProvider;

    public ProfileEditorAttachFactory(c1.a.a<ProfileEditorPresenter> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        ProfileEditorPresenter interactor = this.interactorProvider.get();
        if (interactor != null) {
            // An inner-class instance, so it holds this presenter and its callbacks act on it.
            ProfileEditorPresenter.EmailEditorListener emailEditorListener = interactor.new EmailEditorListener();
            z0.c.a.t.j.J(emailEditorListener, "Cannot return null from a non-@Nullable @Provides method");
            return emailEditorListener;
        }
        // Reached only on a null presenter; `throw null` raises NullPointerException.
        d1.m.c.i.i("interactor");
        throw null;
    }
}
