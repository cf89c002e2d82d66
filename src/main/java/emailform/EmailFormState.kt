package emailform

/**
 * Wraps the presenter's streams; params stay null until assigned.
 */
class EmailFormState(val presenting: EmailFormPresenter.EmailFormStreams) {
    lateinit var initParams: EmailFormBuilder.EmailFormInitParams
}
