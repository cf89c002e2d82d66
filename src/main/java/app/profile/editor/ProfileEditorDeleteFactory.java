package app.profile.editor;

/**
 * Provides the presenter's PhoneNumberEditorListener, which getParentListener returns.
 */
public final class ProfileEditorDeleteFactory implements a1.b.b {
    public final c1.a.a<ProfileEditorPresenter> interactorProvider;

    public ProfileEditorDeleteFactory(c1.a.a<ProfileEditorPresenter> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        ProfileEditorPresenter interactor = this.interactorProvider.get();
        if (interactor != null) {
            // An inner-class instance, so it holds this presenter and its callbacks act on it.
            ProfileEditorPresenter.PhoneNumberEditorListener phoneNumberEditorListener = interactor.new PhoneNumberEditorListener();
            z0.c.a.t.j.J(phoneNumberEditorListener, "Cannot return null from a non-@Nullable @Provides method");
            return phoneNumberEditorListener;
        }
        // Reached only on a null presenter; `throw null` raises NullPointerException.
        d1.m.c.i.i("interactor");
        throw null;
    }
}
