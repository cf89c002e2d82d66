package emailform

/**
 * Wraps the presenter's streams; initParams must be assigned before it is read.
 */
class EmailFormState(val presenting: EmailFormPresenter.EmailFormStreams) {
    lateinit var initParams: EmailFormBuilder.EmailFormInitParams
}
